/*
 * Forwards a long press on an export row to the adapter's ExportActionListener with the bound
 * holder and MyShortCut, and returns the listener's result as whether the press was consumed.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;

class ExportLongClickHandler implements View.OnLongClickListener {
    final ExportAdapter adapter;
    final ShortcutViewHolder holder;
    final MyShortCut shortcut;

    ExportLongClickHandler(ExportAdapter exportAdapter, ShortcutViewHolder shortcutViewHolder, MyShortCut myShortCut) {
        this.adapter = exportAdapter;
        this.holder = shortcutViewHolder;
        this.shortcut = myShortCut;
    }

    @Override
    public boolean onLongClick(View v) {
        return this.adapter.listener.onItemLongClick(this.holder, this.shortcut);
    }
}
