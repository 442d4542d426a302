/*
 * Configures a home-screen widget's background and text colours and offers static helpers that
 * read and clean up the stored settings. Each widget's colours are kept as a small JSON object
 * under the key widgetid_ plus its id in the shared widget PreferenceStore. onCreate reads the
 * widget id from the launching intent and shows the stored colours. The two colour frames open
 * ColorPickerDialogs handled by WidgetBackgroundColorListener and WidgetFontColorListener. The
 * finish button saves the JSON and then either broadcasts an update or returns the id as the
 * activity result.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.launcher.PreferenceStore;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.Map;

public class WidgetConfigActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These defaults apply until onCreate loads the stored colours; 0x8A000000 is black with alpha
     * 0x8A, about 54 percent opaque.
     */
    int bgColor = 0x8A000000;
    int fontColor = Color.WHITE;
    View fontColorView, bgColorView;
    private int widgetId;

    /**
     * The store is static, so removeStaleWidgetPrefs and the getters work without an activity
     * instance; it is built from App.instance when the class is initialised.
     */
    private static PreferenceStore widgetPrefs = new PreferenceStore(App.instance,"widget");

    /**
     * Example: white text on the default background gives bg_color -1979711488 and
     * board_text_color -1, because colours are stored as signed ARGB ints.
     */
    private String buildConfig(int fontColor, int bgColor) {
        JSONObject jsonBuilder = new JSONObject();
        jsonBuilder.put("bg_color", bgColor);
        jsonBuilder.put("board_text_color", fontColor);
        return jsonBuilder.toJSONString();
    }

    // Drops stored configs whose widget id is not among the given ones.
    public static void removeStaleWidgetPrefs(int[] widgetIds) {
        // Every stored entry is checked, and any key not built from one of the given ids is
        // removed, including keys in another format; an empty array clears the whole store.
        Map<String, ?> prefs = widgetPrefs.getPrefs().getAll();
        SharedPreferences.Editor editor = widgetPrefs.edit();
        for (Map.Entry<String, ?> stringEntry : prefs.entrySet()) {
            String key = stringEntry.getKey();
            if (!containsWidgetKey(widgetIds, key)) {
                editor.remove(key);
            }
        }
        // apply commits all the removals together in the background.
        editor.apply();
    }

    private static boolean containsWidgetKey(int[] widgetIds, String widgetKey) {
        for (int widgetId : widgetIds) {
            // Keys are compared as whole strings, so id 1 does not match widgetid_12.
            if (getWidgetKey(widgetId).equals(widgetKey)) {
                return true;
            }
        }
        return false;
    }

    public static int getWidgetBgColor(int widgetId) {
        String config = getWidgetConfig(widgetId);
        // A widget with no saved config gets the same default as the bgColor field.
        if (config == null) {
            return 0x8A000000;
        }
        // getIntValue returns 0 when the key is missing, which is fully transparent black.
        return JSON.parseObject(config).getIntValue("bg_color");
    }

    public static int getWidgetFontColor(int widgetId) {
        String config = getWidgetConfig(widgetId);
        if (config == null) {
            // Falls back to white, matching the default of the fontColor field.
            return Color.WHITE;
        }
        return JSON.parseObject(config).getIntValue("board_text_color");
    }

    private static String getWidgetConfig(int id) {
        // Returns null when this widget's colours have never been saved.
        return widgetPrefs.getString(getWidgetKey(id), null);
    }

    private static String getWidgetKey(int widgetId) {
        return "widgetid_" + widgetId;
    }

    public void saveWidgetConfig(int widgetId, String config) {
        widgetPrefs.putString(getWidgetKey(widgetId), config);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                saveWidgetConfig(widgetId, buildConfig(fontColor, bgColor));
                // With the isMe extra set, the widget id goes out in an APP_UPDATE_VIEWS
                // broadcast; otherwise it is returned as RESULT_OK data under appWidgetId, the
                // value of AppWidgetManager.EXTRA_APPWIDGET_ID.
                if (this.getIntent().getBooleanExtra("isMe", false)) {
                    Intent intent = new Intent("com.jalbevo.quickstartpro.APP_UPDATE_VIEWS");
                    intent.putExtra("widget_id", widgetId);
                    // setPackage limits delivery of the broadcast to receivers in this app's
                    // package.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("appWidgetId", widgetId);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.fl_bg_color:
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                // The picker opens on the current colour, with the alpha slider shown so a
                // translucent background can be chosen.
                builder.setColor(bgColor);
                builder.setShowAlphaSlider(true);
                builder.setAllowCustom(true);
                ColorPickerDialog dialog = builder.create();
                dialog.setColorPickerDialogListener(new WidgetBackgroundColorListener(this));
                // Each picker is shown as a fragment under its own tag.
                dialog.show(getSupportFragmentManager(), "456");
                break;
            case R.id.fl_font_color:
                ColorPickerDialog.Builder textBuilder = ColorPickerDialog.newBuilder();
                textBuilder.setColor(fontColor);
                textBuilder.setShowAlphaSlider(true);
                textBuilder.setAllowCustom(true);
                ColorPickerDialog fontDialog = textBuilder.create();
                fontDialog.setColorPickerDialogListener(new WidgetFontColorListener(this));
                fontDialog.show(getSupportFragmentManager(), "123");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getExtras returns null when the intent has no extras, which lands in the catch; when
            // the id key is missing, -1 is used instead.
            widgetId = this.getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        } catch (Exception e) {
            ToastUtil.showShortToast("-_-!");
            this.finish();
        }
        LaunchHelper.setNavigationBarTransparent(getWindow());
        setContentView(R.layout.activity_widget_config);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.fl_bg_color).setOnClickListener(this);
        findViewById(R.id.fl_font_color).setOnClickListener(this);
        fontColorView = findViewById(R.id.view_font_color);
        bgColorView = findViewById(R.id.view_bg_color);
        // Each field is loaded from storage before its swatch is painted, so a widget that is
        // configured again shows its saved colours.
        fontColorView.setBackgroundColor(fontColor = getWidgetFontColor(widgetId));
        bgColorView.setBackgroundColor(bgColor = getWidgetBgColor(widgetId));
    }
}
