/*
 * Shows shortcuts in a searchable RecyclerView dialog backed by ExportAdapter, built either from a
 * given list or loaded from a path. show() builds the view and the dialog. With no shortcuts, only
 * a hint appears and the search, select-all and list widgets stay unbound. Search text and the
 * select-all box both rerun adapter.filter with the query and the checkbox state. Item clicks
 * reach OnShortcutActionListener together with the dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.info.AppListHelper;
import app.ui.adapter.ExportAdapter;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstartpro.R;

import java.util.List;

public class ShortcutListDialog {
    ExportAdapter adapter;
    private boolean selectAll;
    private Context context;
    private View hintView;
    CheckBox selectAllCheck;
    SearchView searchView;
    androidx.appcompat.app.AlertDialog dialog;
    OnShortcutActionListener listener;

    public ShortcutListDialog(Activity activity, List<MyShortCut> shortcuts, boolean checked) {
        context = activity;
        selectAll = checked;
        adapter = new ExportAdapter(context,shortcuts);
    }

    /**
     * Loads the shortcuts through AppListHelper from the given path and starts with select-all on.
     */
    public ShortcutListDialog(Context context, String path) {
        this.context = context;
        selectAll = true;
        List<MyShortCut> shortcuts = AppListHelper.getShortcuts(path);
        adapter = new ExportAdapter(context,shortcuts);
    }

    private View createView(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_export,null,false);
        hintView = view.findViewById(R.id.tv_hint);
        // In the empty case, searchView and selectAllCheck stay null and their listeners are never
        // attached, so the filter paths that read them never run.
        if (adapter.getAllShortcuts().isEmpty()){
            hintView.setVisibility(View.VISIBLE);
        }else {
            searchView = view.findViewById(R.id.sv);
            searchView.setQueryHint(context.getString(R.string.text_search_act_name));
            searchView.setOnQueryTextListener(new ShortcutSearchQueryListener(this));
            RecyclerView recyclerView = view.findViewById(R.id.rv);
            selectAllCheck = view.findViewById(R.id.cb);
            selectAllCheck.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            selectAllCheck.setChecked(selectAll);
            // Applies an initial filter with no query and the select-all state before the adapter
            // is attached to the list.
            adapter.filter(null,selectAll);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
            adapter.setExportListener(new ShortcutActionListener(this));
            selectAllCheck.setOnCheckedChangeListener(new SearchCheckedListener(this));
        }

        return view;
    }

    public ExportAdapter getAdapter() {
        return adapter;
    }

    public ShortcutListDialog setListener(OnShortcutActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Removes the shortcut from both the full and visible lists, then refreshes; the hint appears
     * once the full list is empty. Needs show() first, because hintView is bound in createView.
     */
    public void removeShortcut(MyShortCut shortCut){
        adapter.getAllShortcuts().remove(shortCut);
        adapter.getVisibleShortcuts().remove(shortCut);
        adapter.notifyDataSetChanged();
        if (adapter.getAllShortcuts().isEmpty())
            hintView.setVisibility(View.VISIBLE);
    }

    public ShortcutListDialog show(){
        // The dialog has no buttons; it closes by cancel or through a listener using the dialog it
        // receives.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(createView());
        dialog = builder.show();

        return this;
    }

    public static interface OnShortcutActionListener{
        void onShortcutClick(androidx.appcompat.app.AlertDialog dialog,ShortcutViewHolder holder,MyShortCut shortCut);
        boolean onShortcutLongClick(androidx.appcompat.app.AlertDialog dialog,ShortcutViewHolder holder,MyShortCut shortCut);
    }

}
