/*
 * Shows the menu entries from MenuConfig in a RecyclerView. Each row's checkbox sets whether its
 * entry is shown, and a drag handle reorders the rows. The fragment's menus list is the one list
 * that the adapter, MenuTouchCallback and reorderMenus all read and change in place, so every move
 * in that list is paired with a notifyItemMoved call to keep the rows in step. onViewCreated must
 * run before reorderMenus or any drag, because it fills menus and creates adapter.
 */
package com.jalbevo.quickstart.ui.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.info.MenuConfig;

import com.jalbevo.quickstart.entity.AppMenu;
import com.jalbevo.quickstartpro.R;

import java.util.List;

public class AppMenuFragment extends Fragment {
    /**
     * Created in onViewCreated and null before then; MenuTouchCallback and reorderMenus call it
     * directly.
     */
    MenuAdapter adapter;
    //方便操作
    List<AppMenu> menus;
    //触摸帮助类
    ItemTouchHelper touchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.id.rv);
        // The list held here is reordered in place by drags and by reorderMenus, and
        // MenuCheckedListener changes the AppMenu objects inside it.
        menus = MenuConfig.getMenus();
        rv.setAdapter(adapter = new MenuAdapter());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The callback gets this fragment so that, during a drag, it can reach the menus and
        // adapter fields.
        touchHelper = new ItemTouchHelper(new MenuTouchCallback(this));
        touchHelper.attachToRecyclerView(rv);
    }

    //当前菜单项类型的下标
    private int indexOfKey(String key, List<AppMenu> menus) {
        // Compares keys with equals from the front and returns the first match, or -1 when no
        // entry has the key; each entry's key must be non-null.
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    //把元素移动到目标位置
    private <T> void moveItem(List<T> menus, int from, int to) {
        // remove(from) shifts later items left before add inserts, so to is a position in the
        // shortened list; for example, [A,B,C] with from 0 and to 2 becomes [B,C,A].
        menus.add(to, menus.remove(from));
    }
    //重置菜单顺序
    public void reorderMenus() {
        // The reset runs first, so that getMenus below returns the reset order to use as the
        // target.
        MenuConfig.resetMenuOrder(menus);
        //获取排序后的菜单列表
        List<AppMenu> targetMenus = MenuConfig.getMenus();
        // For i from 0 to 11, this pulls the target's i-th entry to position i and reports each
        // move at once, so the animation follows the list. For example, with target [B,A,...] and
        // menus [A,B,...], i=0 finds B at 1 and moves it to 0, and then i=1 finds A already at 1.
        // Both lists need at least 12 entries.
        for (int i = 0; i < 12; i++) {
            //获取该菜单项在当前列表中的下标
            int index = indexOfKey(targetMenus.get(i).getKey(), menus);
            //对菜单项进行排序
            moveItem(menus, index, i);
            //更改展示顺序
            adapter.notifyItemMoved(index,i);
        }

    }

    /**
     * Reads straight from the enclosing fragment's menus list, so item count and positions follow
     * every change made to that list.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
        final AppMenuFragment fragment = AppMenuFragment.this;

        private MenuAdapter() {}

        @Override
        public int getItemCount() {
            return menus.size();
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            AppMenu menu = menus.get(position);
            holder.nameView.setText(menu.getName());
            // The old listener is cleared before setChecked because a recycled holder still
            // carries the MenuCheckedListener of the entry it showed before. Without this,
            // setChecked would write this row's state into that other entry and its stored key.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(menu.isShow());
            //菜单是否展示的监听器
            holder.checkBox.setOnCheckedChangeListener(new MenuCheckedListener(this, menu));
            //点击条目改变
            holder.itemView.setOnClickListener(new CheckBoxToggleListener(this, holder));
            //按住拖拽手柄排序
            holder.dragHandle.setOnTouchListener(new DragHandleTouchListener(this, holder));
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_app_menu, parent, false));
        }
    }

    /**
     * Looks up the checkbox, label and drag handle once per inflated row, so onBindViewHolder only
     * assigns values.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View dragHandle;
        TextView nameView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);
            nameView = itemView.findViewById(R.id.tv_name);
            dragHandle = itemView.findViewById(R.id.drag);
        }
    }
}
