/*
 * Settings screen built from the setting XML and backed by the app's default SharedPreferences.
 * Clicks on preferences open dialogs for display mode, a custom window layout, overlay
 * transparency and background. Toggles are pushed straight into the App singleton. Changes to a
 * few string and boolean keys reach App through the change listener registered in onViewCreated
 * and removed in onDestroy. When the display mode changes, the host activity gets RESULT_OK with a
 * "showMode" extra of true so it can apply the new mode.
 */
package com.jalbevo.quickstart.ui.f;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.e_2;
import com.c.a.a_2;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.a.DonateActivity;
import com.jalbevo.quickstart.ui.a.ManageCutActivity;
import com.jalbevo.quickstartpro.R;

public class SettingPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences preferences;
    /**
     * Index of the selected item in the showMode array, where 6 is the custom window entry handled
     * by showCustomWindowDialog.
     */
    private int showMode;
    /**
     * One intent is reused for every result, so repeated changes keep setting the same RESULT_OK
     * with the "showMode" extra.
     */
    private Intent resultIntent;
    /**
     * Screen size in pixels is read once per view creation, and the custom window seek bar ranges
     * are derived from it.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resultIntent=new Intent();
        screenWidth=getResources().getDisplayMetrics().widthPixels;
        screenHeight=getResources().getDisplayMetrics().heightPixels;
        preferences=PreferenceManager.getDefaultSharedPreferences(App.instance);
        // getInt throws if "showMode" was stored as another type, so any failure falls back to
        // mode 1, the same as the default for a missing key.
        try{
            showMode=preferences.getInt("showMode",1);
        }catch (Exception e){
            showMode=1;
        }
        addPreferencesFromResource(R.xml.setting);
        // The listener is registered only after the preference hierarchy is loaded and stays
        // registered until onDestroy.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Pre-fills three seek bars and a gravity choice from the stored "winInfo" string. On confirm
     * it writes a new "winInfo", switches showMode to 6 and signals the host activity; cancelling
     * changes nothing.
     */
    private void showCustomWindowDialog(){
        int mainBoard;
        int width;
        int height;
        Integer gravity;
        try{
            e_2 winInfo=e_2.b(preferences.getString("winInfo",null));
            mainBoard=winInfo.e("mainBoard");
            width=winInfo.e("width");
            height=winInfo.e("height");
            gravity=winInfo.d("gravity");
        }catch (Exception e){
            mainBoard=60;
            width=screenWidth;
            height=screenHeight;
            gravity=17;
        }
        final View v= LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_window,null,false);
        final SeekBar sb1=v.findViewById(R.id.sb_1);
        final TextView spWidthHint=v.findViewById(R.id.sp_width_hint);
        final TextView spHeightHint=v.findViewById(R.id.sp_height_hint);
        final TextView listHintText=v.findViewById(R.id.tv_list_hint);
        final TextView keyHintText=v.findViewById(R.id.tv_key_hint);
        // The bar stores mainBoard minus 20, so mainBoard spans 20 to 80 and the two hints always
        // add up to 100. For example, mainBoard 60 gives progress 40, "60%" and "40%".
        sb1.setMax(60);
        sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listHintText.setText(String.valueOf(progress+20+"%"));
                keyHintText.setText(String.valueOf(80-progress+"%"));
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        sb1.setProgress(mainBoard-20);
        // The hints are set directly because setProgress does not call the listener when the value
        // is unchanged, as happens with progress 0 for mainBoard 20.
        listHintText.setText(String.valueOf(sb1.getProgress()+20+"%"));
        keyHintText.setText(String.valueOf(80-sb1.getProgress()+"%"));
        final SeekBar sp_width=v.findViewById(R.id.sb_width);
        // Width is stored as an offset from half the screen, so it ranges from half to full width.
        // With screenWidth 1080, a stored 900 gives progress 360, and values below 540 are clamped
        // to progress 0.
        sp_width.setMax(screenWidth/2);
        sp_width.setProgress(width-screenWidth/2);
        // The listener is attached after setProgress, so the starting hint has to be written here.
        spWidthHint.setText(String.valueOf(sp_width.getProgress()+screenWidth/2));
        sp_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                spWidthHint.setText(String.valueOf(progress+screenWidth/2));
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        final SeekBar sp_height=v.findViewById(R.id.sb_height);
        // Height uses the same half-screen offset scheme as width.
        sp_height.setMax(screenHeight/2);
        sp_height.setProgress(height-screenHeight/2);
        spHeightHint.setText(String.valueOf(sp_height.getProgress()+screenHeight/2));
        sp_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                spHeightHint.setText(String.valueOf(progress+screenHeight/2));
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        final RadioGroup gravityGroup=v.findViewById(R.id.rg);
        // Only gravity 81 selects rb2; null or any other value selects rb1, which saves as 17.
        gravityGroup.check((gravity!=null&&gravity==81)?R.id.rb2:R.id.rb1);
        new AlertDialog.Builder(getActivity()).a("自定义窗口大小")
                .b(v).a("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh record replaces the old one, and the offsets are added back so stored
                // width and height are absolute pixels and mainBoard is a percentage, matching
                // what the top of this method reads.
                e_2 newData=new e_2();
                if(gravityGroup.getCheckedRadioButtonId()==R.id.rb1){
                    newData.a("gravity",17);
                }else if(gravityGroup.getCheckedRadioButtonId()==R.id.rb2){
                    newData.a("gravity",81);
                }
                newData.a("mainBoard",sb1.getProgress()+20);
                newData.a("width",sp_width.getProgress()+screenWidth/2);
                newData.a("height",sp_height.getProgress()+screenHeight/2);
                preferences.edit().putString("winInfo",newData.a()).apply();
                // showMode is set to 6 only on confirm, so picking the custom item and then
                // cancelling leaves the previous mode stored.
                preferences.edit().putInt("showMode",6).apply();
                showMode=6;
                resultIntent.putExtra("showMode",true);
                getActivity().setResult(Activity.RESULT_OK,resultIntent);
            }
        }).b("取消",null).c();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the registration in onViewCreated.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {
        switch (preference.getKey()){
            case "showMode":
                // The list opens with the current showMode checked. Picking index 6 defers saving
                // to the custom window dialog, and every other index is stored and reported right
                // away.
                AlertDialog.Builder dialog=new AlertDialog.Builder(getActivity()).a(preference.getTitle()).setSingleChoiceItems(R.array.showMode, showMode, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(which==6){
                                    showCustomWindowDialog();
                                }else {
                                    showMode=which;
                                    preferences.edit().putInt("showMode", which).apply();
                                    resultIntent.putExtra("showMode",true);
                                    getActivity().setResult(Activity.RESULT_OK,resultIntent);
                                }
                                // The list closes in both branches; the custom window dialog is
                                // shown separately.
                                dialog.dismiss();
                            }
                        });
                dialog.c();
                break;
            case "donate":
                Intent intent=new Intent(getActivity(),DonateActivity.class);
                startActivity(intent);
                break;
            case "manageCut":
                intent=new Intent(getActivity(), ManageCutActivity.class);
                startActivity(intent);
                break;
            case "otherAreaAlpha":
                View v=LayoutInflater.from(getActivity()).inflate(R.layout.view_window_other,null,false);
                final SeekBar sb=v.findViewById(R.id.sb);
                final TextView alphaText=v.findViewById(R.id.tv_alpha);
                sb.setMax(100);
                // Transparency is a 0 to 100 percentage that defaults to 50. It is only saved, and
                // the overlay only refreshed, when the dialog is confirmed.
                int alpha=preferences.getInt("otherAreaAlpha",50);
                sb.setProgress(alpha);
                alphaText.setText(alpha+"%");
                sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        alphaText.setText(progress+"%");
                    }
                    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
                });
                new AlertDialog.Builder(getActivity()).b(v).a("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putInt("otherAreaAlpha",sb.getProgress()).apply();
                        App.instance.refreshOverlay(true);
                    }
                }).a("调整透明度").b("取消",null).c();
                break;
            case "showDisable":
                // The switch's current checked state is copied into App on each click.
                boolean checked=((SwitchPreference)preference).isChecked();
                App.instance.setShowDisable(checked);
                // The long toast appears only when the option is turned on and a_2.a() returns
                // false.
                if(checked&& !a_2.a()){
                    Toast.makeText(App.instance,"当前不能解冻APP，仅能显示(部分设备无效)",Toast.LENGTH_LONG).show();
                }
                break;
            case "isAutoClose":
                App.instance.setAutoClose(((SwitchPreference)preference).isChecked());
                break;
            case "clickOtherClose":
                App.instance.setClickOtherClose(((SwitchPreference)preference).isChecked());
                break;
            case "bg":
                // Item index 2 opens a colour picker, and the "bg" index and "bgColor" are stored
                // only after a colour is chosen. Any other index is stored directly under the
                // preference key as an int, followed by a background refresh.
                new AlertDialog.Builder(getActivity()).c(R.array.bgKey, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==2){
                            ColorPickerDialog colorPicker=ColorPickerDialog.newBuilder().a(true).b(true).create();
                            colorPicker.setColorPickerDialogListener(new ColorPickerDialogListener() {
                                @Override
                                public void onColorSelected(int dialogId, int color) {
                                    // The mode value 2 is written first, then the colour, as two
                                    // separate edits, each applied on its own.
                                    preference.getEditor().putInt(preference.getKey(),2).apply();
                                    preference.getEditor().putInt("bgColor",color).apply();
                                    App.instance.refreshBackground(true);
                                }
                                @Override
                                public void onDialogDismissed(int dialogId) {}
                            });
                            colorPicker.show(getFragmentManager(),"123");
                        }else{
                            preference.getEditor().putInt(preference.getKey(),which).apply();
                            App.instance.refreshBackground(true);
                        }
                    }
                }).c();
                break;
            case "notificationEnable":
                App.instance.setNotificationEnable(((SwitchPreference)preference).isChecked());
                break;
            case "update":
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.coolapk.com/apk/200667"));
                startActivity(intent);
                break;
        }
        // Every case, and any key not listed, still goes to the default handling, whose return
        // value is passed back.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these four keys are forwarded. Keys written by the dialogs above, such as
        // "showMode", "winInfo" and "bg", also arrive here and are ignored.
        if (key.equals("recentCount")) {
            // "recentCount" and "disableMode" are stored as strings and parsed with
            // Integer.valueOf, so a non-numeric value throws NumberFormatException. The defaults
            // are "1" and "0".
            App.instance.setRecentCount(Integer.valueOf(sharedPreferences.getString(key, "1")));
        } else if (key.equals("startFirst")) {
            App.instance.setStartFirst(sharedPreferences.getBoolean("startFirst",false));
        } else if(key.equals("showCurrent")){
            App.instance.setShowCurrent(sharedPreferences.getBoolean("showCurrent",false));
        }else if(key.equals("disableMode")){
            App.instance.setDisableMode(Integer.valueOf(sharedPreferences.getString("disableMode","0")));
        }
    }
}
