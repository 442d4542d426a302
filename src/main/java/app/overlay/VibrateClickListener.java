/*
 * Base click and long-click listener that vibrates first when hapticMode is on, then hands off to
 * overridable onViewClick and onViewLongClick, since onClick and onLongClick are final. Settings
 * and the Vibrator are static, so init must run before any vibration.
 */
package app.overlay;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.jalbevo.quickstart.other.App;

public abstract class VibrateClickListener implements View.OnClickListener, View.OnLongClickListener {
    private static Vibrator vibrator;
    /**
     * Vibration length in milliseconds; the preference stores it as a string, so init parses it.
     */
    public static int vibrationLevel = 25;
    public static boolean hapticMode;

    public static void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrationLevel = Integer.valueOf(App.prefs.getString("vibrationLevel", String.valueOf(vibrationLevel)));
        hapticMode = App.prefs.getBoolean("hapticMode", false);
    }

    /**
     * From API 29 the predefined click effect is used and vibrationLevel is ignored; older
     * versions vibrate for vibrationLevel milliseconds.
     */
    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationLevel, VibrationEffect.DEFAULT_AMPLITUDE));
        } else vibrator.vibrate(vibrationLevel);
    }

    protected void onViewClick(View view) {

    }

    /**
     * Returning false leaves the long click unconsumed unless a subclass overrides it.
     */
    protected boolean onViewLongClick(View view) {

        return false;
    }

    public final void onClick(View view) {
        if (hapticMode)
            vibrate();
        onViewClick(view);
    }

    public final boolean onLongClick(View view) {
        if (hapticMode)
            vibrate();
        return onViewLongClick(view);
    }

}
