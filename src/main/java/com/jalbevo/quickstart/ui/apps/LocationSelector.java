/*
 * Shows a dialog for choosing one of nine screen anchor positions, plus a switch for icon
 * visibility. The caller may set an initial gravity and a listener, then calls show(). show()
 * marks the matching cell, attaches the shared cell click listener and installs
 * ApplyPositionListener on the positive button; that listener works from this object's fields. An
 * unset gravity falls back to bottom-end.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class LocationSelector {
    private FrameLayout[] locationViews;
    /**
     * Null means the caller gave no gravity; show() replaces it with defaultGravity before looking
     * up a cell.
     */
    Integer gravity = null;
    /**
     * END combined with BOTTOM, which is the bottom-right corner in a left-to-right layout.
     */
    int defaultGravity =  Gravity.END | Gravity.BOTTOM;
    private final View view;
    Activity activity;
    Switch showIconSwitch;
    private View.OnClickListener clickListener = new MarkPlaceClickListener(this);
    OnLocationSelectListener listener;

    /**
     * Inflates the layout without a parent, starts the switch from the "isShowKeyIcon" preference
     * (true if unset), and binds the cells in order fl_loc_1 to fl_loc_9.
     */
    public LocationSelector(final Activity activity){
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.view_loc_select,null,false);
        showIconSwitch = view.findViewById(R.id.switch_show);
        showIconSwitch.setChecked(App.prefs.getBoolean("isShowKeyIcon",true));
        locationViews = new FrameLayout[]{
                view.findViewById(R.id.fl_loc_1),view.findViewById(R.id.fl_loc_2),view.findViewById(R.id.fl_loc_3),
                view.findViewById(R.id.fl_loc_4),view.findViewById(R.id.fl_loc_5),view.findViewById(R.id.fl_loc_6),
                view.findViewById(R.id.fl_loc_7),view.findViewById(R.id.fl_loc_8),view.findViewById(R.id.fl_loc_9)
        };

    }
    /**
     * Requires every cell to have a first child with FrameLayout.LayoutParams. Returns the index
     * of the cell whose child gravity equals the argument, or the default cell's when none does.
     */
    private int indexOfGravity(int gravity){
        for (int i=0; i<locationViews.length; i++){
            if (((FrameLayout.LayoutParams)locationViews[i].getChildAt(0).getLayoutParams()).gravity == gravity){
                return i;
            }
        }
        return indexOfGravity(defaultGravity);
    }


    /**
     * Removes the mark view stored in each cell's tag from that cell, leaving the tag set.
     */
    final void clearMarks(){
        for (FrameLayout layout :locationViews){
            if (layout.getTag() != null)
                layout.removeView((View) layout.getTag());
        }
    }

    public LocationSelector setGravity(int gravity){
        this.gravity = gravity;
        return this;
    }

    public LocationSelector setListener(OnLocationSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(){
        if (gravity == null)
            gravity = defaultGravity;

        // Places a single mark in the matching cell and records it in the tag, so clearMarks can
        // find it when the selection moves.
        int markIndex = indexOfGravity(gravity);
        View mark = LayoutInflater.from(activity).inflate(R.layout.view_mark,locationViews[markIndex],false);
        locationViews[markIndex].addView(mark);
        locationViews[markIndex].setTag(mark);
        for (FrameLayout layout : locationViews){
            layout.setOnClickListener(clickListener);
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setTitle("选择位置");
        builder.setView(this.view);
        // Given a real listener through the builder, the positive button keeps AlertDialog's
        // default behavior of dismissing after the click.
        builder.setPositiveButton(R.string.confirm, new ApplyPositionListener(this));
        builder.setNegativeButton(R.string.cancel,null);
        builder.show();
    }


    public interface OnLocationSelectListener {

        void onLocationSelected(boolean showIcon, int gravity);

    }
}
