/*
 * Shows ten fixed key slots, digits 0 through 9, each tied to a MyShortCut. The constructor loads,
 * per digit, the stored shortcut whose keyboard property equals that digit, or makes an unsaved
 * one when none exists, so data always holds ten entries and slot i is key i. Binding fills a slot
 * with the app name, icon and class name decoded from its launcher id, or a placeholder when the
 * id is null, and taps and long presses pass the slot's MyShortCut to the listeners set on the
 * adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.info.AppListHelper;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {
    private Context context;
    /**
     * Index i holds the shortcut for key digit i; getItemCount returns the fixed length of 10.
     */
    private MyShortCut[] data = new MyShortCut[10];
    /**
     * Package-visible for the click handlers; while null, taps are ignored and long presses return
     * false.
     */
    ShortcutClickListener clickListener;
    ShortcutLongClickListener longClickListener;

    public interface ShortcutClickListener {
        void onShortcutClick(MyShortCut myShortCut);
    }

    public interface ShortcutLongClickListener {
        boolean onShortcutLongClick(MyShortCut myShortCut);
    }

    class ShortcutViewHolder extends RecyclerView.ViewHolder {
        TextView activityNameText;
        TextView keyText;
        TextView nameText;
        ImageView iconView;

        public ShortcutViewHolder(View root) {
            super(root);
            this.keyText = root.findViewById(R.id.tv_key);
            this.nameText = root.findViewById(R.id.tv_name);
            this.iconView = root.findViewById(R.id.iv);
            this.activityNameText = root.findViewById(R.id.tv_activity_name);
        }
    }

    /**
     * Returns the key digit as text for 0 to 9, so position 3 shows "3", and null for anything
     * else.
     */
    private String keyLabel(int index) {
        if (index < 0 || index > 9) {
            return null;
        }
        return String.valueOf(index);
    }

    public ShortcutAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < 10; i++) {
            // unique() yields the single match or null; a null result gets a new, unsaved shortcut
            // carrying only the digit.
            MyShortCut cut = DaoManager.getInstance().getMyShortCutDao().queryBuilder().where(MyShortCutDao.Properties.keyboardProperty.eq(String.valueOf(i))).unique();
            if (cut == null) {
                cut = new MyShortCut();
                cut.setKeyboard(String.valueOf(i));
            }
            this.data[i] = cut;
        }
    }

    @Override
    public int getItemCount() {
        return this.data.length;
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        MyShortCut item = this.data[position];
        String key = keyLabel(position);
        holder.keyText.setText(key);
        // The name and icon are looked up from the launcher id. If the lookup throws, the stack
        // trace is printed, the name and icon a recycled holder may keep from another slot are
        // cleared, and the activity line below is still updated.
        if (item.getLauncherId() != null) {
            try {
                String packageName = AppListHelper.LauncherIdCodec.getPackageName2(item.getLauncherId());
                String className = AppListHelper.LauncherIdCodec.getClassName2(item.getLauncherId());
                holder.nameText.setText(App.instance.getPackageManager().getApplicationInfo(packageName, 0).loadLabel(App.instance.getPackageManager()));
                holder.iconView.setImageDrawable(App.iconPack.loadIcon(packageName, className));
                holder.iconView.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(-10066330);
            } catch (Exception e) {
                e.printStackTrace();
                holder.nameText.setText(null);
                holder.iconView.setImageDrawable(null);
            }
            // Shortcuts marked onlyApp hide the activity line; others show their class name.
            if (item.getOnlyApp()) {
                holder.activityNameText.setVisibility(View.GONE);
            } else {
                holder.activityNameText.setVisibility(View.VISIBLE);
                holder.activityNameText.setText(item.getClassName());
            }
        } else {
            // Slots with no launcher id show the not_cut_key text in a fixed grey and hide the
            // icon; the success branch above sets the icon visible again when a recycled holder is
            // reused.
            holder.activityNameText.setVisibility(View.GONE);
            holder.nameText.setText(R.string.not_cut_key);
            holder.nameText.setTextColor(-6710887);
            holder.iconView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new ShortcutClickHandler(this,item));
        holder.itemView.setOnLongClickListener(new ShortcutLongClickHandler(this,item));
    }

    public void setOnShortcutClickListener(ShortcutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnShortcutLongClickListener(ShortcutLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(this.context).inflate(R.layout.item_cut, parent, false);
        return new ShortcutViewHolder(root);
    }

    /**
     * Clears the launcher id of all ten slots in memory only; it does not notify the adapter or
     * write to the DAO, so callers refresh and save as needed.
     */
    public void clearLaunchers() {
        for (int i = 0; i < 10; i++) {
            this.data[i].setLauncherId(null);
        }
    }
}
