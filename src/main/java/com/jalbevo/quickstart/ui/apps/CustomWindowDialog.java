/*
 * Builds and shows a dialog for configuring a floating window. The dialog has a 3x3 grid of anchor
 * cells, seek bars for width, height and two split percentages (portrait and landscape), and a
 * radio pair for the positioning mode. show() loads the stored WinInfo, or a default derived from
 * the activity's decor size, fills the widgets and attaches helper listeners that read and write
 * this object's package-visible fields. save() serializes the current state as JSON into App.prefs
 * under "winInfo", writes showMode and broadcasts the change. create() constructs and shows in one
 * step.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import app.info.LaunchHelper;
import app.info.ShortcutPrefs;
import app.overlay.WinInfos;

import com.jalbevo.quickstart.entity.WinInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class CustomWindowDialog {
    final MinMaxSeekBar widthSeekBar;
    final TextView widthHint;
    final MinMaxSeekBar heightSeekBar;
    final TextView heightHint;
    final TextView mainHint;
    final TextView landscapeHint;
    final TextView keyHintLandscape;
    final TextView keyHint;
    final MinMaxSeekBar mainSeekBar;
    final MinMaxSeekBar landscapeSeekBar;
    final CheckBox relatedPortraitCheck;
    /**
     * The nine grid cells in the order fl_loc_1 to fl_loc_9. Each cell's first child carries the
     * FrameLayout gravity used to match a stored gravity, and the cell's tag holds the mark view
     * added to it.
     */
    private FrameLayout[] locationViews;
    private final View view;

    final RadioButton typeOneRadio;
    final RadioButton typeTwoRadio;
    Activity activity;
    /**
     * Gravity value of the selected anchor cell, taken from WinInfo in show() and written to JSON
     * by save().
     */
    int gravity;
    /**
     * Decor view size read once in the constructor; it is the upper bound of the width and height
     * seek bars and the base of the default size.
     */
    int width,height;
    /**
     * Fractions of the decor size used as the lower bound of the size seek bars; for example, with
     * a width of 1080 the width bar ranges from 360 to 1080.
     */
    float widthRatio = 1f/3,heightRatio = 1f/3;
    private View.OnClickListener clickListener = new MarkClickListener(this);
    OnWindowConfirmListener listener;
    boolean manualPosition = false;
    /**
     * Boxed so that null means no stored position; setPosition fills both and save() copies them
     * into the JSON.
     */
    Integer left,top;

    androidx.appcompat.app.AlertDialog dialog;

    public static interface OnWindowConfirmListener{
        void onConfirm(Integer left,Integer top,int width,int height);
    }


    /**
     * Only inflates the layout, binds the widgets and wires the fixed listeners (drag button,
     * width and height input rows, the two radios, and the portrait-link checkbox); every value is
     * filled in later by show().
     */
    private CustomWindowDialog(final Activity activity){
        this.activity = activity;
        width = activity.getWindow().getDecorView().getWidth();
        height = activity.getWindow().getDecorView().getHeight();
        view = LayoutInflater.from(activity).inflate(R.layout.view_custom_window,null,false);
        locationViews = new FrameLayout[]{
                view.findViewById(R.id.fl_loc_1),view.findViewById(R.id.fl_loc_2),view.findViewById(R.id.fl_loc_3),
                view.findViewById(R.id.fl_loc_4),view.findViewById(R.id.fl_loc_5),view.findViewById(R.id.fl_loc_6),
                view.findViewById(R.id.fl_loc_7),view.findViewById(R.id.fl_loc_8),view.findViewById(R.id.fl_loc_9)
        };
        view.findViewById(R.id.btn_drag).setOnClickListener(new ApplyClickListener(this));
        view.findViewById(R.id.ll_width).setOnClickListener(new WidthInputClickListener(this, activity));
        view.findViewById(R.id.ll_height).setOnClickListener(new HeightInputClickListener(this, activity));
        mainSeekBar = view.findViewById(R.id.sb_1);
        landscapeSeekBar = view.findViewById(R.id.sb1_horizontal);
        landscapeHint = view.findViewById(R.id.tv_list_hint_horizontal);
        typeOneRadio = view.findViewById(R.id.rb_type1);
        typeTwoRadio = view.findViewById(R.id.rb_type2);
        typeOneRadio.setOnCheckedChangeListener(new UncheckTypeTwoListener(this));
        typeTwoRadio.setOnCheckedChangeListener(new UncheckTypeOneListener(this));
        widthHint = view.findViewById(R.id.sp_width_hint);
        heightHint = view.findViewById(R.id.sp_height_hint);
        mainHint = view.findViewById(R.id.tv_list_hint);
        keyHint = view.findViewById(R.id.tv_key_hint);
        keyHintLandscape = view.findViewById(R.id.tv_key_hint_horizontal);
        relatedPortraitCheck = view.findViewById(R.id.related_portrait);
        relatedPortraitCheck.setOnCheckedChangeListener(new SyncProgressCheckListener(this));
        widthSeekBar = view.findViewById(R.id.sb_width);
        heightSeekBar = view.findViewById(R.id.sb_height);
    }

    /**
     * Scans the nine cells in order and compares each first child's layout gravity with the
     * argument, returning the first matching index.
     */
    private int indexOfGravity(int gravity){
        for (int i=0; i<locationViews.length; i++){
            if (((FrameLayout.LayoutParams)locationViews[i].getChildAt(0).getLayoutParams()).gravity == gravity){
                return i;
            }
        }
        return this.gravity;
    }

    public static CustomWindowDialog create(Activity activity){
        CustomWindowDialog custom = new CustomWindowDialog(activity);
        custom.show();

        return custom;
    }

    /**
     * Removes the mark view stored in each cell's tag from that cell; the tag itself is left in
     * place.
     */
    final void clearMarks(){
        for (FrameLayout layout :locationViews){
            if (layout.getTag() != null)
                layout.removeView((View) layout.getTag());
        }
    }

    /**
     * Returns 2 only when typeTwoRadio is checked, and 1 in every other case, including when
     * neither radio is checked.
     */
    private int getPosType(){
        return typeTwoRadio.isChecked()?2:1;
    }

    /**
     * Persists the portrait-link flag to ShortcutPrefs, then packs gravity, posType, both split
     * percentages, size and position into one JSON string. It also stores the showMode value and
     * calls broadcastConfigChanged.
     */
    final void save() {
        ShortcutPrefs.getPrefs().edit().putBoolean("related_portrait",relatedPortraitCheck.isChecked()).apply();
        JSONObject jb = new JSONObject();
        jb.put("gravity",gravity);
        jb.put("posType",getPosType());
        // These are the seek bars' current values, so each lies between ratio times the decor size
        // and the full decor size.
        int rWidth = widthSeekBar.getMyProgress();
        int rHeight = heightSeekBar.getMyProgress();
        jb.put("mainBoard",mainSeekBar.getMyProgress());
        jb.put("landscapeMainBoard",landscapeSeekBar.getMyProgress());
        // in landscape, width/height and top/left are stored swapped
        if (App.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            jb.put("width",rHeight);
            jb.put("height",rWidth);
            jb.put("top",left);
            jb.put("left",top);
        }else {
            jb.put("top",top);
            jb.put("left",left);
            jb.put("width",rWidth);
            jb.put("height",rHeight);
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // readers in this process see the new values by the time of the broadcast.
        App.prefs.edit().putString("winInfo",jb.toJSONString()).apply();
        App.prefs.edit().putInt("showMode",6).apply();
        LaunchHelper.broadcastConfigChanged(3);
    }

    public CustomWindowDialog show(){
        WinInfo info = WinInfos.loadWinInfo();
        // The default used when nothing is stored: the decor size divided by 1.2 (1080 becomes
        // 900), both splits at 50, mode 1, and centered gravity.
        if(info == null){
            info = new WinInfo();
            info.setWidth((int)(width/1.2f));
            info.setHeight((int)(height/1.2f));
            info.setMainBoard(50);
            info.setLandscapeMainBoard(50);
            info.setPosType(1);
            info.setGravity(Gravity.CENTER);
        }
        gravity  = info.getGravity();
        if(info.getPosType() == 2)
            typeTwoRadio.setChecked(true);
        else
            typeOneRadio.setChecked(true);

        left = info.getLeft();
        top = info.getTop();
        // Both split bars are limited to 10–90 percent; the 40 is only a starting value that the
        // stored progress below replaces.
        mainSeekBar.setRangeAndProgress(10,90,40);
        landscapeSeekBar.setRangeAndProgress(10,90,40);
        mainSeekBar.setMyProgressChangeListener(new PercentSeekListener(this));
        landscapeSeekBar.setMyProgressChangeListener(new HorizontalProgressListener(this));
        mainSeekBar.setMyProgress(info.getMainBoard());
        // When linked (true if never saved), the landscape bar is disabled and mirrors the
        // portrait value; otherwise it takes the stored landscape value.
        if (ShortcutPrefs.getPrefs().getBoolean("related_portrait",true)){
            relatedPortraitCheck.setChecked(true);
            landscapeSeekBar.setEnabled(false);
            landscapeSeekBar.setMyProgress(mainSeekBar.getMyProgress());
        }else
            landscapeSeekBar.setMyProgress(info.getLandscapeMainBoard());
        // Hints are set from the stored values; keyHint shows the complement, so a stored
        // mainBoard of 30 displays "30%" and "70%".
        mainHint.setText(info.getMainBoard() +"%");
        landscapeHint.setText(info.getLandscapeMainBoard()+"%");
        keyHint.setText(100 - info.getMainBoard() +"%");
        // The range runs from one third of the decor size up to the full size, and each bar starts
        // at the stored size.
        widthSeekBar.setRangeAndProgress((int)(width*widthRatio),width,info.getWidth());
        heightSeekBar.setRangeAndProgress((int)(height*heightRatio),height,info.getHeight());

        widthSeekBar.setMyProgressChangeListener(new WidthSeekListener(this));
        widthHint.setText(String.valueOf(widthSeekBar.getMyProgress()));
        heightHint.setText(String.valueOf(heightSeekBar.getMyProgress()));
        heightSeekBar.setMyProgressChangeListener(new HeightSeekListener(this));
        // Inflates view_mark into the cell that matches the stored gravity and records it in that
        // cell's tag, which clearMarks later reads.
        int markInd = indexOfGravity(gravity);
        View mark = LayoutInflater.from(activity).inflate(R.layout.view_mark,locationViews[markInd],false);
        locationViews[markInd].addView(mark);
        locationViews[markInd].setTag(mark);
        for (FrameLayout layout : locationViews){
            layout.setOnClickListener(clickListener);
        }

        // The positive and neutral buttons get null listeners here and real View listeners after
        // show(). This replaces AlertDialog's auto-dismiss, so the dialog stays open unless a
        // listener closes it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.cutson_win_size);
        builder.setNeutralButton("保存预览",null);
        builder.setPositiveButton(R.string.confirm,null);
        builder.setView(this.view);
        builder.setNegativeButton(R.string.cancel,null);
        dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener(this));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new StartActivityListener(this));

        return this;
    }

    /**
     * Stores an explicit top-left position, switches to positioning mode 2 if it is not already
     * selected, and clears manualPosition.
     */
    public void setPosition(int x,int y){
        left = x;
        top = y;
        if (!typeTwoRadio.isChecked()){
            typeTwoRadio.setChecked(true);
            typeOneRadio.setChecked(false);
        }
        manualPosition = false;
    }

    /**
     * Receives the confirmed left, top, width and height; nothing in this class calls it directly.
     */
    public void setListener(OnWindowConfirmListener listener) {
        this.listener = listener;
    }
}
