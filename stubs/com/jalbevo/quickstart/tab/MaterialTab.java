// Stand-in for the MaterialTabs tab strip (it.neokree.materialtabs API), which no registry serves:
// only the members this app calls. One tab is a text view; a tap reports it to its listener.
package com.jalbevo.quickstart.tab;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MaterialTab implements View.OnClickListener {
    final TextView view;
    private MaterialTabListener listener;
    private int position;
    boolean active;

    MaterialTab(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(this);
        setActive(false);
    }

    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    void setActive(boolean active) {
        this.active = active;
        view.setSelected(active);
        view.setAlpha(active ? 1f : 0.6f);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (active) listener.onTabReselected(this);
        else listener.onTabSelected(this);
    }
}
