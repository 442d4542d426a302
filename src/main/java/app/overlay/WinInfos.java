/*
 * Works out the size, two further numbers and gravity of a window from preferences. showMode 6
 * uses a custom size saved as JSON, swapped for landscape; other modes derive a preset from the
 * display size, and mode 6 falls back to mode 1's preset when nothing can be loaded.
 */
package app.overlay;

import android.content.res.Configuration;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;

import com.jalbevo.quickstart.entity.WinInfo;
import com.jalbevo.quickstart.other.App;

public class WinInfos {

    /**
     * Any failure to read or parse the saved JSON returns null. Width and height are swapped in
     * landscape, so the saved values are taken as portrait ones.
     */
    public static WinInfo loadWinInfo() {
        WinInfo info;

        try {
            info = JSON.parseObject(App.prefs.getString("winInfo", null), WinInfo.class);

            if (App.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int temp = info.getWidth();
                info.setWidth(info.getHeight());
                info.setHeight(temp);
            }
        } catch (Exception e) {
            return null;
        }

        return info;
    }

    /**
     * Only modes 0 to 5 have presets; any other value returns null. Sizes are fractions of the
     * display, truncated to int: on 1080 by 2340, mode 2 gives 864 by 1521.
     */
    public static WinInfo getPresetWinInfo(int showMode) {
        WinInfo presetWinInfo = null;

        int width = App.instance.getResources().getDisplayMetrics().widthPixels;
        int height = App.instance.getResources().getDisplayMetrics().heightPixels;

        if (showMode == 0) {
            presetWinInfo = new WinInfo(width, height, 60, 60, Gravity.CENTER);
        } else if (showMode == 1) {
            double w = width;
            w *= 0.9;
            double h = height;
            h *= 0.9;
            presetWinInfo = new WinInfo((int) w, (int) h, 55, 55, Gravity.CENTER);
        } else if (showMode == 2) {
            double w = width;
            w *= 0.8;
            double h = height;
            h *= 0.65;
            presetWinInfo = new WinInfo((int) w, (int) h, 45, 50, Gravity.CENTER);
        } else if (showMode == 3) {
            double w = width;
            w *= 0.9;
            double h = height;
            h *= 0.9;
            presetWinInfo = new WinInfo((int) w, (int) h, 55, 55, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if (showMode == 4) {
            double h = height;
            h *= 0.75;
            presetWinInfo = new WinInfo(width, (int) h, 45, 55, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if (showMode == 5) {
            double w = width;
            w *= 0.8;
            double h = height;
            h *= 0.6;
            presetWinInfo = new WinInfo((int) w, (int) h, 46, 50, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        return presetWinInfo;
    }

    /**
     * Mode 6 uses the saved custom size; every other mode uses its preset, and a failed load the
     * preset of the default mode 1.
     */
    public static WinInfo getCurrentWinInfo() {
        // Mode 1 is the default when nothing has been saved.
        int showMode = App.prefs.getInt("showMode", 1);
        WinInfo winInfo = null;

        if (showMode == 6) {
            try {
                winInfo = loadWinInfo();
            } catch (Exception ignored) {

            }
        }

        if (winInfo == null) {
            // A mode outside 0 to 6 still gets null from getPresetWinInfo, so callers can receive
            // null.
            winInfo = getPresetWinInfo(showMode == 6 ? 1 : showMode);
        }

        return winInfo;
    }


}
