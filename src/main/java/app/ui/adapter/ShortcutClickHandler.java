/*
 * Passes a tap on a key slot to the adapter's ShortcutClickListener with the MyShortCut bound to
 * that slot, including unsaved placeholders; taps are ignored while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.MyShortCut;

class ShortcutClickHandler implements View.OnClickListener {
    final ShortcutAdapter adapter;
    final MyShortCut shortcut;

    ShortcutClickHandler(ShortcutAdapter shortcutAdapter, MyShortCut myShortCut) {
        this.adapter = shortcutAdapter;
        this.shortcut = myShortCut;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onShortcutClick(this.shortcut);
        }
    }
}
