/*
 * Static accessors over a private SharedPreferences file for a stored format number, a floating
 * position and a clear-icon flag. Writes use apply(), so they reach disk asynchronously while
 * reads in this process see the new value at once.
 */
package app.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalbevo.quickstart.other.App;

public class ShortcutPrefs {
    public static SharedPreferences getPrefs() {
        return App.instance.getSharedPreferences("cC", Context.MODE_PRIVATE);
    }

    public static void saveFormat(int format) {
        getPrefs().edit().putInt("ft", format).apply();
    }

    public static void saveFloatPosition(int x, int y) {
        // Stored as "x,y"; getFloatPosition parses this form.
        getPrefs().edit().putString("fl", x + "," + y).apply();
    }

    public static void setClearIcon(boolean clear) {
        getPrefs().edit().putBoolean("isClearIcon", clear).apply();
    }

    public static int[] getFloatPosition() {
        // Expects "fl" to be set by saveFloatPosition.
        String[] ss = getPrefs().getString("fl", null).split(",");
        // e.g. saveFloatPosition(120, -40) stores "120,-40", read back here as {120, -40}.
        return new int[]{Integer.valueOf(ss[0]), Integer.valueOf(ss[1])};
    }

    public static int getFormat() {
        // Falls back to 0 when the read throws, such as when the key holds a value that is not an
        // int.
        int r = 0;
        try {
            r = getPrefs().getInt("ft", 0);
        } catch (Exception e) {
        }
        return r;
    }

    public static boolean isClearIcon() {
        // Defaults to true when the flag was never set.
        return getPrefs().getBoolean("isClearIcon", true);
    }
}
