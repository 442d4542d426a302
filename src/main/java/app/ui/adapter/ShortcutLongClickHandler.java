/*
 * Passes a long press on a key slot to the adapter's ShortcutLongClickListener with that slot's
 * MyShortCut and returns its result; without a listener it returns false, leaving the press
 * unconsumed.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.MyShortCut;

class ShortcutLongClickHandler implements View.OnLongClickListener {
    final ShortcutAdapter adapter;
    final MyShortCut shortcut;

    ShortcutLongClickHandler(ShortcutAdapter shortcutAdapter, MyShortCut myShortCut) {
        this.adapter = shortcutAdapter;
        this.shortcut = myShortCut;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.adapter.longClickListener != null) {
            return this.adapter.longClickListener.onShortcutLongClick(this.shortcut);
        }
        return false;
    }
}
