/*
 * Shows a searchable list of MyShortCut entries with their icon, label and class name. The
 * constructor copies the given list into allShortcuts, and filter rebuilds visibleShortcuts from
 * it by query text and exported flag; only the visible list is counted and bound, so nothing shows
 * until filter is first called. Taps and long presses on a row go to the ExportActionListener with
 * the holder and shortcut, and exported entries get their label drawn in a distinct colour.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.info.AppListHelper;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

public class ExportAdapter extends RecyclerView.Adapter<ShortcutViewHolder> {
    private Context context;
    /**
     * Must be set before rows can be tapped or long-pressed; both click handlers call it directly.
     */
    ExportActionListener listener;
    private final List<MyShortCut> visibleShortcuts = new ArrayList();
    private final List<MyShortCut> allShortcuts = new ArrayList();

    public interface ExportActionListener {
        void onItemClick(ShortcutViewHolder shortcutViewHolder, MyShortCut myShortCut);

        boolean onItemLongClick(ShortcutViewHolder shortcutViewHolder, MyShortCut myShortCut);
    }

    /**
     * Copies the given items rather than keeping the list, so allShortcuts and visibleShortcuts
     * stay separate lists; null leaves it empty.
     */
    private void setVisibleShortcuts(List<MyShortCut> list) {
        this.visibleShortcuts.clear();
        if (list != null) {
            this.visibleShortcuts.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visibleShortcuts.size();
    }

    public void setExportListener(ExportActionListener exportActionListener) {
        this.listener = exportActionListener;
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        try {
            MyShortCut item = this.visibleShortcuts.get(position);
            // An empty label falls back to the source name.
            holder.labelView.setText(item.getLabel().isEmpty() ? item.getSourceName() : item.getLabel());
            holder.labelView.setTextColor(Color.BLACK);
            holder.activityNameView.setText(item.getClassName());
            // Exported entries use one fixed colour and others black; this overrides the black set
            // just above.
            holder.labelView.setTextColor(item.getIsExported() ? -16336384 : Color.BLACK);
            holder.activityNameView.setTextColor(-10066330);
            holder.itemView.setOnLongClickListener(new ExportLongClickHandler(this,holder,item));
            // If the icon lookup throws NameNotFoundException, the click handler below is not
            // attached. The row drops the icon and click handler of the item it was last bound to,
            // and its texts are dimmed instead.
            holder.iconView.setImageDrawable(App.iconPack.loadIcon(AppListHelper.LauncherIdCodec.getPackageName2(item.getLauncherId()), item.getClassName()));
            holder.itemView.setOnClickListener(new ExportClickHandler(this,holder,item));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            holder.labelView.setTextColor(-10066330);
            holder.activityNameView.setTextColor(Color.GRAY);
        }
    }

    /**
     * An empty or null query keeps every entry, or only exported ones when onlySelected is true.
     * Otherwise an entry matches when its class name contains the query ignoring case, or its
     * label contains it with case kept: query "main" matches class "com.x.MainActivity" but not a
     * label reading "Main".
     */
    public void filter(String query, boolean onlySelected) {
        List filterList = new ArrayList();
        if (TextUtils.isEmpty(query)) {
            if (onlySelected) {
                for (MyShortCut item : this.allShortcuts) {
                    if (item.getIsExported()) {
                        filterList.add(item);
                    }
                }
                setVisibleShortcuts(filterList);
                return;
            }
            setVisibleShortcuts(this.allShortcuts);
            return;
        } else if (onlySelected) {
            for (MyShortCut item : this.allShortcuts) {
                if (item.getIsExported()) {
                    if (item.getClassName().toUpperCase().contains(query.toUpperCase()) || item.getLabel().contains(query)) {
                        filterList.add(item);
                    }
                }
            }
        } else {
            for (MyShortCut item : this.allShortcuts) {
                if (item.getClassName().toUpperCase().contains(query.toUpperCase()) || item.getLabel().contains(query)) {
                    filterList.add(item);
                }
            }
        }
        setVisibleShortcuts(filterList);
    }

    /**
     * A null list leaves allShortcuts empty.
     */
    public ExportAdapter(Context context, List<MyShortCut> list) {
        this.context = context;
        if (list != null) {
            this.allShortcuts.addAll(list);
        }
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_export, parent, false));
    }

    /**
     * Returns the backing list itself; changing an entry's exported flag through it affects the
     * next filter call.
     */
    public List<MyShortCut> getAllShortcuts() {
        return this.allShortcuts;
    }

    public List<MyShortCut> getVisibleShortcuts() {
        return this.visibleShortcuts;
    }
}
