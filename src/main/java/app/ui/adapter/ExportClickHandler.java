/*
 * Forwards a tap on an export row to the adapter's ExportActionListener, passing the holder and
 * the MyShortCut both captured when the row was bound; it is attached only when the icon lookup
 * succeeded.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;

class ExportClickHandler implements View.OnClickListener {
    final ExportAdapter adapter;
    final ShortcutViewHolder holder;
    final MyShortCut shortcut;

    ExportClickHandler(ExportAdapter exportAdapter, ShortcutViewHolder shortcutViewHolder, MyShortCut myShortCut) {
        this.adapter = exportAdapter;
        this.holder = shortcutViewHolder;
        this.shortcut = myShortCut;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onItemClick(this.holder, this.shortcut);
    }
}
