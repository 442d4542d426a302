/*
 * Builds the appearance settings screen from an XML preference resource and reacts to its changes
 * and clicks. onViewCreated loads the preferences, registers this fragment as change listener and
 * sets each dependent entry's enabled state from stored values. onPreferenceChange then updates
 * in-memory app state and sends a config-changed broadcast with a numeric code, while
 * onPreferenceTreeClick opens dialogs for sizes, corners, icon packs and backgrounds. An image
 * background runs through a pick step and then a crop step in onActivityResult, which relies on
 * backgroundTarget having been set by the earlier click. Corner dialogs send seek-bar movement
 * back through onProgressChange to redraw a live preview.
 */
package com.jalbevo.quickstart.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.WinInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.FeatureFlags;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.apps.CustomWindowDialog;
import com.jalbevo.quickstart.ui.apps.IconPackPicker;
import com.jalbevo.quickstart.ui.apps.MinMaxSeekBar;
import com.jalbevo.quickstart.ui.apps.RCImageView;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;
import com.jalbevo.quickstartpro.R;
import com.soundcloud.android.crop.Crop;

import app.info.DensityUtil;
import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.launcher.AppListSorter;
import app.overlay.WinInfos;

import java.io.File;
import java.util.Arrays;

/**
 * Serves as change listener for most entries on this screen and as progress listener for the four
 * seek bars of each corner dialog.
 */
public class AppearanceSettingsFragment extends PreferenceFragment implements  Preference.OnPreferenceChangeListener, MinMaxSeekBar.ProgressListener {
    /**
     * Entry that opens the main corner dialog; kept so the enableCorner switch can enable or
     * disable it.
     */
    private Preference cornerPref;
    /**
     * Receives the left and top values from a result with request code 109 in onActivityResult.
     */
    CustomWindowDialog positionView;
    SharedPreferences prefs;
    /**
     * Index checked when the show-mode dialog opens; read once in onViewCreated, with 1 as the
     * default.
     */
    int showMode;
    /**
     * Which background the image flow targets: "bg", "appbg" or "keybg". It names both the cropped
     * file and the "<target>Mode" key written after a crop.
     */
    private String backgroundTarget = null;
    /**
     * Symbol entries are editable only while showAlpha is on.
     */
    private EditTextPreference symbol0Pref;
    /**
     * Editable only while the enableInstall switch is on.
     */
    private Preference installColorPref;
    /**
     * Entry that opens the keyboard corner dialog; enabled only while enableKeyCorner is on.
     */
    private Preference keyCornerPref;
    private EditTextPreference symbol1Pref;
    /**
     * Editable only while the enableUpdate switch is on.
     */
    private Preference updateColorPref;

    /**
     * Shows a fixed placeholder when the value is null or empty, otherwise the value after a fixed
     * prefix.
     */
    private void updateSymbolSummary(EditTextPreference preference, String value) {
        preference.setSummary(TextUtils.isEmpty(value) ? "未设置" : "当前值：" + value);
    }

    private void showBackgroundDialog(Preference preference, String title, int checkedItem) {
        String[] items = getResources().getStringArray(R.array.bgKey);
        // Only the main background gets the full option list; the other targets drop the last
        // entry of the array.
        if (!preference.getKey().equals("bg")) {
            items = Arrays.copyOf(items, items.length - 1);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(items, checkedItem, new BackgroundModeDialogListener(this, preference));
        builder.setTitle(title);
        builder.show();
    }

    /**
     * Builds one dialog for four corner radii stored under prefix + "_lt", "_rt", "_lb" and "_rb",
     * each defaulting to 15 and limited to 0 through 30. For prefix "main" the keys are main_lt,
     * main_rt and so on. Each seek bar carries its number label as its plain tag and the shared
     * preview under tag_corner_preview, which is how onProgressChange finds both.
     */
    private void showCornerDialog(String prefix) {
        View cornerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_corner, null, false);
        RCImageView preview = cornerView.findViewById(R.id.preview);
        MinMaxSeekBar sb_lt = cornerView.findViewById(R.id.sb_lt);
        int lt = App.prefs.getInt(prefix + "_lt", 15);
        int rt = App.prefs.getInt(prefix + "_rt", 15);
        int lb = App.prefs.getInt(prefix + "_lb", 15);
        int rb = App.prefs.getInt(prefix + "_rb", 15);
        // The preview draws with pixel radii, so the stored dp values are converted before they
        // are applied.
        preview.setCornerRadii(DensityUtil.dpToPx(lt), DensityUtil.dpToPx(rt), DensityUtil.dpToPx(lb), DensityUtil.dpToPx(rb));
        TextView ltText = cornerView.findViewById(R.id.tv_corner_lt);
        ltText.setText(String.valueOf(lt));
        sb_lt.setTag(ltText);
        sb_lt.setRangeAndProgress(0, 30, lt);
        sb_lt.setMyProgressChangeListener(this);
        sb_lt.setTag(R.integer.tag_corner_preview, preview);
        MinMaxSeekBar sb_rt = cornerView.findViewById(R.id.sb_rt);
        sb_rt.setRangeAndProgress(0, 30, rt);
        TextView rtText = cornerView.findViewById(R.id.tv_corner_rt);
        rtText.setText(String.valueOf(rt));
        sb_rt.setTag(rtText);
        sb_rt.setMyProgressChangeListener(this);
        sb_rt.setTag(R.integer.tag_corner_preview, preview);
        MinMaxSeekBar sb_lb = cornerView.findViewById(R.id.sb_lb);
        sb_lb.setRangeAndProgress(0, 30, lb);
        TextView lbText = cornerView.findViewById(R.id.tv_corner_lb);
        lbText.setText(String.valueOf(lb));
        sb_lb.setTag(lbText);
        sb_lb.setMyProgressChangeListener(this);
        sb_lb.setTag(R.integer.tag_corner_preview, preview);
        MinMaxSeekBar sb_rb = cornerView.findViewById(R.id.sb_rb);
        sb_rb.setRangeAndProgress(0, 30, rb);
        sb_rb.setMyProgressChangeListener(this);
        TextView rbText = cornerView.findViewById(R.id.tv_corner_rb);
        rbText.setText(String.valueOf(rb));
        sb_rb.setTag(rbText);
        sb_rb.setTag(R.integer.tag_corner_preview, preview);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(cornerView);
        // Confirm receives the four seek bars and the prefix; cancel has no listener and only
        // closes the dialog; the neutral button receives the prefix for resetting.
        builder.setPositiveButton(R.string.confirm, new CornerSaveListener(this, prefix, sb_lt, sb_rt, sb_lb, sb_rb));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setNeutralButton(R.string.text_default, new ResetCornersListener(this, prefix));
        builder.show();
    }

    /**
     * Grid and list layouts keep separate name sizes: gridMode true uses nameSize (default 12),
     * false uses listNameSize (default 20), and both are adjustable from 0 to 50.
     */
    private void showSizeDialog(boolean gridMode) {
        String sizeKey;
        int size;
        if (gridMode) {
            sizeKey = "nameSize";
            size = prefs.getInt("nameSize", 12);
        } else {
            sizeKey = "listNameSize";
            size = prefs.getInt("listNameSize", 20);
        }
        SeekBarDialog seekBarDialog = new SeekBarDialog(getActivity(), 0, 50, size);
        seekBarDialog.setTitle("应用字体大小");
        seekBarDialog.setValueListener(new NameSizeListener(this, sizeKey, gridMode));
        seekBarDialog.setNegativeButton(getString(R.string.text_default), new PrefResetListener(this, sizeKey, gridMode));
        seekBarDialog.setSuffix("");
        seekBarDialog.build();
    }

    /**
     * Starts the image picker; its result comes back to onActivityResult with Crop.REQUEST_PICK.
     */
    public void pickBackgroundImage() {
        Crop.pickImage(App.instance, this);
    }

    /**
     * Runs for every seek bar in a corner dialog. The label's id, not the seek bar, decides which
     * corner changes, so each label set as a tag in showCornerDialog must be paired with the right
     * bar. The number shown stays in dp while the preview receives pixels.
     */
    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        int radiusPx;
        TextView textView = (TextView) seekBar.getTag();
        textView.setText(String.valueOf(progress));
        RCImageView preview = (RCImageView) seekBar.getTag(R.integer.tag_corner_preview);
        switch (textView.getId()) {
            case R.id.tv_corner_lb:
                radiusPx = DensityUtil.dpToPx(progress);
                preview.setBottomLeftRadius(radiusPx);
                return;
            case R.id.tv_corner_lt:
                radiusPx = DensityUtil.dpToPx(progress);
                preview.setTopLeftRadius(radiusPx);
                return;
            case R.id.tv_corner_rb:
                radiusPx = DensityUtil.dpToPx(progress);
                preview.setBottomRightRadius(radiusPx);
                return;
            case R.id.tv_corner_rt:
                radiusPx = DensityUtil.dpToPx(progress);
                preview.setTopRightRadius(radiusPx);
                return;
            default:
                return;
        }
    }

    /**
     * Handles three results: a picked image, which is passed on to cropping; a finished crop,
     * which is recorded and broadcast; and a position result with request code 109. Results that
     * are not RESULT_OK, and any other request codes, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        int height = 0;
        // backgroundTarget must already hold "bg", "appbg" or "keybg", set when that preference
        // was clicked.
        if (Crop.REQUEST_PICK == requestCode && Activity.RESULT_OK == resultCode) {
            // Picked image: crop it to the size of the area it will cover
            WinInfo winInfo = WinInfos.getCurrentWinInfo();
            int width = 0;
            // The crop aspect matches the area the image will cover. With a window height of 2000
            // and getMainBoard() of 60, appbg crops to width by 1200 and keybg to width by 800, so
            // the two parts add up to the full height.
            if (backgroundTarget.equals("bg")) {
                height = winInfo.getHeight();
                width = winInfo.getWidth();
            } else if (backgroundTarget.equals("appbg")) {
                height = (int) (winInfo.getHeight() * (winInfo.getMainBoard() / 100.0f));
                width = winInfo.getWidth();
            } else if (backgroundTarget.equals("keybg")) {
                height = (int) (winInfo.getHeight() * ((100.0f - winInfo.getMainBoard()) / 100.0f));
                width = winInfo.getWidth();
            }
            // The crop output goes to "<target>.jpg" in the app files directory, such as
            // appbg.jpg.
            Crop crop = Crop.of(intent.getData(), Uri.fromFile(new File(App.instance.getFilesDir() + "/" + backgroundTarget + ".jpg")));
            crop.withAspect(width, height);
            crop.start(getActivity(), this);
        } else if (Crop.REQUEST_CROP == requestCode && Activity.RESULT_OK == resultCode) {
            ToastUtil.showShortResToast(R.string.set_bg_success_hint);
            // Writes 3 under "<target>Mode", the same key that showBackgroundDialog reads for its
            // checked item.
            App.prefs.edit().putInt(backgroundTarget + "Mode", 3).apply();
            LaunchHelper.broadcastConfigChanged(2);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 109) {
            // A missing extra arrives as -1.
            positionView.setPosition(intent.getIntExtra("left", -1), intent.getIntExtra("top", -1));
        }
    }

    /**
     * The first switch maps the key to a small code and the second acts on that code. Every path
     * returns true, so the preference always saves the new value. Switch entries deliver Boolean
     * values and color entries Integer values; the casts depend on that pairing.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Bundle bundle;
        boolean enabled;
        String key = preference.getKey();
        // 65535 matches no case below, so a key not listed reaches the default branch and changes
        // nothing.
        char c = 65535;
        switch (key) {
            case "showAlpha":
                c = '\n';
                break;
            case "enableUpdate":
                c = 4;
                break;
            case "keyTextColor":
                c = 3;
                break;
            case "enableInstall":
                c = 5;
                break;
            case "textColor":
                c = 2;
                break;
            case "appRows":
                c = '\b';
                break;
            case "isShowArrow":
                c = 1;
                break;
            case "updateColor":
                c = 19;
                break;
            case "listBoardEdgeColor":
                c = 15;
                break;
            case "keyHorizontal":
                c = 16;
                break;
            case "enableKeyCorner":
                c = 7;
                break;
            case "mainEdgeColor":
                c = 14;
                break;
            case "enableMainEdge":
                c = '\f';
                break;
            case "enableListBoardEdge":
                c = '\r';
                break;
            case "key0Symbol":
                c = 18;
                break;
            case "hideTag":
                c = 0;
                break;
            case "listMode":
                c = '\t';
                break;
            case "key1Symbol":
                c = 17;
                break;
            case "installColor":
                c = 20;
                break;
            case "showNum":
                c = 11;
                break;
            case "enableCorner":
                c = 6;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                App.hideTag = ((Boolean) newValue).booleanValue();
                LaunchHelper.broadcastConfigChanged(5);
                return true;
            case 1:
                LaunchHelper.broadcastConfigChanged(18);
                return true;
            case 2:
                App.instance.textColor = (Integer) newValue;
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            case 3:
                App.instance.keyTextColor = (Integer) newValue;
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            case 4:
                // The matching color entry stays editable only while its tag is shown.
                enabled = ((Boolean) newValue).booleanValue();
                FeatureFlags.showUpdateTag = enabled;
                updateColorPref.setEnabled(enabled);
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            case 5:
                enabled = ((Boolean) newValue).booleanValue();
                FeatureFlags.showNewTag = enabled;
                installColorPref.setEnabled(enabled);
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            // Turning the corner switch on also unlocks its configure entry. The bundle's "key"
            // names which corner set changed, main or keyboard, the same prefixes showCornerDialog
            // uses.
            case 6:
                enabled = ((Boolean) newValue).booleanValue();
                this.cornerPref.setEnabled(enabled);
                bundle = new Bundle();
                bundle.putString("key", "main");
                LaunchHelper.broadcastConfigChangedWithExtras(8, bundle);
                return true;
            case 7:
                enabled = ((Boolean) newValue).booleanValue();
                this.keyCornerPref.setEnabled(enabled);
                bundle = new Bundle();
                bundle.putString("key", "keyboard");
                LaunchHelper.broadcastConfigChangedWithExtras(8, bundle);
                return true;
            // appRows keeps no state of its own here; it only sends broadcast code 0, the same
            // code listMode sends.
            case 8:
                LaunchHelper.broadcastConfigChanged(0);
                return true;
            // Grid-only and list-only size entries are toggled as opposite sets, mirroring the
            // setup in onViewCreated: listMode true enables listNameSize and lineIconSize and
            // disables nameSize, iconSize and appRows.
            case '\t':
                App.listMode = ((Boolean) newValue).booleanValue();
                findPreference("listNameSize").setEnabled(App.listMode);
                findPreference("nameSize").setEnabled(!App.listMode);
                findPreference("iconSize").setEnabled(!App.listMode);
                findPreference("lineIconSize").setEnabled(App.listMode);
                findPreference("appRows").setEnabled(!App.listMode);
                LaunchHelper.broadcastConfigChanged(0);
                return true;
            case '\n':
                bundle = new Bundle();
                // The extra is always true and only marks which setting changed; the symbol
                // entries follow the switch's new value.
                bundle.putBoolean("showAlpha", true);
                LaunchHelper.broadcastConfigChangedWithExtras(7, bundle);
                enabled = ((Boolean) newValue).booleanValue();
                this.symbol1Pref.setEnabled(enabled);
                this.symbol0Pref.setEnabled(enabled);
                return true;
            case 11:
                bundle = new Bundle();
                bundle.putBoolean("showNum", true);
                LaunchHelper.broadcastConfigChangedWithExtras(7, bundle);
                return true;
            // All four edge settings share one broadcast code.
            case '\f':
            case '\r':
            case 14:
            case 15:
                LaunchHelper.broadcastConfigChanged(15);
                return true;
            case 16:
                bundle = new Bundle();
                bundle.putBoolean("updateOrientation", true);
                LaunchHelper.broadcastConfigChangedWithExtras(7, bundle);
                return true;
            case 17:
                // The summary is set from newValue because the preference's stored text does not
                // change until this method returns true.
                updateSymbolSummary(this.symbol1Pref, newValue.toString());
                bundle = new Bundle();
                // The int under "key" tells which symbol changed, and the text travels under the
                // matching symbol0 or symbol1 key.
                bundle.putInt("key", 1);
                bundle.putString("symbol1", newValue.toString());
                LaunchHelper.broadcastConfigChangedWithExtras(17, bundle);
                return true;
            case 18:
                updateSymbolSummary(this.symbol0Pref, newValue.toString());
                bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putString("symbol0", newValue.toString());
                LaunchHelper.broadcastConfigChangedWithExtras(17, bundle);
                return true;
            case 19:
                AppListSorter.updateColor = (Integer) newValue;
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            case 20:
                AppListSorter.installColor = (Integer) newValue;
                LaunchHelper.broadcastConfigChanged(4);
                return true;
            default:
                return true;
        }
    }

    /**
     * Opens the editor for the clicked entry, then always defers to the superclass, whose return
     * value is passed back. A key not listed leaves c at 65535 and opens nothing here.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();
        char c = 65535;
        switch (key) {
            case "changeIcon":
                c = 5;
                break;
            case "lineIconSize":
                c = '\f';
                break;
            case "listNameSize":
                c = 2;
                break;
            case "custom_fun_pos":
                c = '\r';
                break;
            case "iconSize":
                c = 11;
                break;
            case "showMode":
                c = 0;
                break;
            case "configCorner":
                c = '\t';
                break;
            case "bg":
                c = '\b';
                break;
            case "appbg":
                c = 6;
                break;
            case "keybg":
                c = 7;
                break;
            case "otherAreaAlpha":
                c = 4;
                break;
            case "nameSize":
                c = 1;
                break;
            case "keyTextSize":
                c = 3;
                break;
            case "configKeyCorner":
                c = '\n';
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                AlertDialog.Builder showModeBuilder = new AlertDialog.Builder(getActivity());
                showModeBuilder.setTitle(preference.getTitle());
                // The checked item is the value cached in onViewCreated, not a fresh read from
                // preferences.
                showModeBuilder.setSingleChoiceItems(R.array.showMode, this.showMode, new ShowModeClickListener(this));
                showModeBuilder.show();
                break;
            case 1:
                showSizeDialog(true);
                break;
            case 2:
                showSizeDialog(false);
                break;
            case 3:
                // Letter and number sizes are edited as text, defaulting to 12 and 14.
                View keySizeView = getActivity().getLayoutInflater().inflate(R.layout.view_key_text_size, null, false);
                EditText letterEdit = keySizeView.findViewById(R.id.edt_letter);
                EditText numEdit = keySizeView.findViewById(R.id.edt_num_size);
                letterEdit.setText(String.valueOf(App.prefs.getInt("letterSize", 12)));
                numEdit.setText(String.valueOf(App.prefs.getInt("numSize", 14)));
                AlertDialog.Builder keySizeBuilder = new AlertDialog.Builder(getActivity());
                keySizeBuilder.setNeutralButton(R.string.text_default, new ResetLetterSizeListener(this));
                keySizeBuilder.setTitle("调整键盘字体大小");
                keySizeBuilder.setView(keySizeView);
                // Both buttons get null here; the real handlers are attached after show() because
                // getButton only returns the buttons once the dialog exists.
                keySizeBuilder.setNegativeButton("保存预览", null);
                keySizeBuilder.setPositiveButton(R.string.confirm, null);
                AlertDialog keySizeDialog = keySizeBuilder.show();
                // Setting view listeners on the buttons replaces the dialog's own click handling,
                // so these handlers decide when the dialog closes.
                keySizeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SaveSizeClickListener(this, letterEdit, numEdit));
                keySizeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TextSizeListener(this, keySizeDialog, letterEdit, numEdit));
                break;
            case 4:
                // Other-area alpha ranges from 0 to 100 with a default of 50; the dialog has both
                // a reset button and a separate preview-save action.
                int alpha = prefs.getInt("otherAreaAlpha", 50);
                SeekBarDialog seekBarDialog = new SeekBarDialog(getActivity(), 0, 100, alpha);
                seekBarDialog.setValueListener(new AlphaChangeListener(this));
                seekBarDialog.setNegativeButton(getString(R.string.text_default), new AlphaResetListener(this));
                seekBarDialog.setNegativeAction("保存预览", new OtherAreaAlphaListener(this, seekBarDialog));
                seekBarDialog.setTitle(getString(R.string.other_area_alpha));
                seekBarDialog.build();
                break;
            case 5:
                IconPackPicker iconPackPicker = new IconPackPicker(getActivity());
                iconPackPicker.setOnPackSelectedListener(new IconPackChangeListener(this, preference));
                iconPackPicker.show();
                break;
            // Setting backgroundTarget before the dialog is what lets onActivityResult choose the
            // crop size and file later. The main background defaults to mode 1, the others to mode
            // 0.
            case 6:
                backgroundTarget = "appbg";
                showBackgroundDialog(preference, getString(R.string.set_list_bg), App.prefs.getInt(preference.getKey() + "Mode", 0));
                break;
            case 7:
                backgroundTarget = "keybg";
                showBackgroundDialog(preference, getString(R.string.set_key_bg), App.prefs.getInt(preference.getKey() + "Mode", 0));
                break;
            case '\b':
                backgroundTarget = "bg";
                showBackgroundDialog(preference, getString(R.string.set_main_bg), App.prefs.getInt(preference.getKey() + "Mode", 1));
                break;
            case '\t':
                showCornerDialog("main");
                break;
            case '\n':
                showCornerDialog("keyboard");
                break;
            // Grid icon size spans 30 to 100 (default 65); the list icon size below spans 0 to 160
            // (default 80).
            case 11:
                int iconSize = App.prefs.getInt("iconSize", 65);
                SeekBarDialog iconSizeDialog = new SeekBarDialog(getActivity(), 30, 100, iconSize);
                iconSizeDialog.setTitle(getString(R.string.change_app_list_icon_size));
                iconSizeDialog.setValueListener(new IconSizeListener(this));
                iconSizeDialog.setNegativeButton(getString(R.string.text_default), new ResetIconSizeListener(this));
                iconSizeDialog.build();
                break;
            case '\f':
                int lineIconSize = App.prefs.getInt("lineIconSize", 80);
                SeekBarDialog lineIconSizeDialog = new SeekBarDialog(getActivity(), 0, 160, lineIconSize);
                lineIconSizeDialog.setTitle(getString(R.string.change_app_list_icon_size));
                lineIconSizeDialog.setValueListener(new LineIconSizeCallback(this));
                lineIconSizeDialog.setNegativeButton(getString(R.string.text_default), new ResetLineIconSizeListener(this));
                lineIconSizeDialog.build();
                break;
            case '\r':
                // This entry opens the settings activity with code 13 instead of a dialog.
                SettingActivity.start(getActivity(), 13);
                break;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * addPreferencesFromResource must run before any findPreference call, which would otherwise
     * return null for every key.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
        // getInt throws ClassCastException if the key holds another type, such as a string; the
        // catch then falls back to 1.
        try {
            showMode = prefs.getInt("showMode", 1);
        } catch (Exception e) {
            showMode = 1;
        }
        addPreferencesFromResource(R.xml.setting_appearance);
        findPreference("showAlpha").setOnPreferenceChangeListener(this);
        findPreference("showNum").setOnPreferenceChangeListener(this);
        findPreference("hideTag").setOnPreferenceChangeListener(this);
        findPreference("appRows").setOnPreferenceChangeListener(this);
        findPreference("listMode").setOnPreferenceChangeListener(this);
        findPreference("enableCorner").setOnPreferenceChangeListener(this);
        findPreference("enableKeyCorner").setOnPreferenceChangeListener(this);
        findPreference("textColor").setOnPreferenceChangeListener(this);
        findPreference("keyTextColor").setOnPreferenceChangeListener(this);
        findPreference("keyHorizontal").setOnPreferenceChangeListener(this);
        findPreference("enableMainEdge").setOnPreferenceChangeListener(this);
        findPreference("enableListBoardEdge").setOnPreferenceChangeListener(this);
        findPreference("isShowArrow").setOnPreferenceChangeListener(this);
        this.installColorPref = findPreference("installColor");
        this.installColorPref.setOnPreferenceChangeListener(this);
        SwitchPreference enableInstallPref = (SwitchPreference) findPreference("enableInstall");
        enableInstallPref.setOnPreferenceChangeListener(this);
        // Dependent entries start in the state onPreferenceChange would give them, so the screen
        // is consistent before any change is made.
        this.installColorPref.setEnabled(enableInstallPref.isChecked());
        this.updateColorPref = findPreference("updateColor");
        this.updateColorPref.setOnPreferenceChangeListener(this);
        findPreference("mainEdgeColor").setOnPreferenceChangeListener(this);
        SwitchPreference enableUpdatePref = (SwitchPreference) findPreference("enableUpdate");
        this.updateColorPref.setEnabled(enableUpdatePref.isChecked());
        enableUpdatePref.setOnPreferenceChangeListener(this);
        findPreference("listBoardEdgeColor").setOnPreferenceChangeListener(this);
        this.cornerPref = findPreference("configCorner");
        // Only disabling happens here; when the switch is on, the entry keeps whatever state the
        // XML declares.
        if (!App.prefs.getBoolean("enableCorner", false)) {
            this.cornerPref.setEnabled(false);
        }
        this.keyCornerPref = findPreference("configKeyCorner");
        if (!App.prefs.getBoolean("enableKeyCorner", false)) {
            this.keyCornerPref.setEnabled(false);
        }
        boolean listMode = App.prefs.getBoolean("listMode", false);
        findPreference("iconSize").setEnabled(!listMode);
        findPreference("lineIconSize").setEnabled(listMode);
        findPreference("listNameSize").setEnabled(listMode);
        findPreference("nameSize").setEnabled(!listMode);
        findPreference("appRows").setEnabled(!listMode);
        // The symbol keys come from string resources, while onPreferenceChange matches
        // "key0Symbol" and "key1Symbol", so the resources must hold those texts for the summary
        // updates to reach these entries.
        this.symbol1Pref = (EditTextPreference) findPreference(getString(R.string.key_symbol_1));
        // The summary is filled from the stored text at start; later updates come from
        // onPreferenceChange.
        updateSymbolSummary(this.symbol1Pref, this.symbol1Pref.getText());
        this.symbol1Pref.setOnPreferenceChangeListener(this);
        this.symbol1Pref.setEnabled(App.prefs.getBoolean("showAlpha", true));
        this.symbol0Pref = (EditTextPreference) findPreference(getString(R.string.key_symbol_0));
        updateSymbolSummary(this.symbol0Pref, this.symbol0Pref.getText());
        this.symbol0Pref.setOnPreferenceChangeListener(this);
        this.symbol0Pref.setEnabled(App.prefs.getBoolean("showAlpha", true));
    }
}
