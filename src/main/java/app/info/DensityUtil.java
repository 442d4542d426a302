/*
 * Caches the default display's density in dpi and converts dp to pixels with it. initDensity must
 * run first; until then density is 0 and dpToPx returns 0.
 */
package app.info;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {
    private static int density;

    public static void initDensity(Context context) {
        final WindowManager windowManger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManger != null) {
            windowManger.getDefaultDisplay().getMetrics(displayMetrics);
        }
        density = displayMetrics.densityDpi;
    }

    public static int dpToPx(int dp) {

        // Scales by density over 160 and truncates: at 420 dpi, 1 dp gives 2.625, returned as 2.
        return (int) (dp * (float) density / DisplayMetrics.DENSITY_DEFAULT);
    }
}
