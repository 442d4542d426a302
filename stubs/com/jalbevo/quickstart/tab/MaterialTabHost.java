// Stand-in for the MaterialTabs tab strip (it.neokree.materialtabs API), which no registry serves:
// only the members this app calls. A horizontally scrolling row of tabs; addTab and getTabs change
// the list, notifyDataSetChanged redraws it.
package com.jalbevo.quickstart.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends HorizontalScrollView {
    private final List<MaterialTab> tabs = new ArrayList<>();
    private final LinearLayout row;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(MaterialTab tab) {
        tab.setPosition(tabs.size());
        tabs.add(tab);
    }

    public List<MaterialTab> getTabs() {
        return tabs;
    }

    public void setSelectedNavigationItem(int position) {
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setActive(i == position);
        if (position >= 0 && position < tabs.size()) {
            smoothScrollTo(tabs.get(position).view.getLeft(), 0);
        }
    }

    public void notifyDataSetChanged() {
        row.removeAllViews();
        for (MaterialTab tab : tabs) {
            row.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
