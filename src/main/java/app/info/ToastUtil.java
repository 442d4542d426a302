/*
 * Shows toasts through one shared Toast. Each call cancels the previous toast before showing the
 * new text, so rapid calls replace each other rather than queue. The variants differ only in
 * resource lookup, String.format and duration.
 */
package app.info;

import android.widget.Toast;

import com.jalbevo.quickstart.other.App;

public class ToastUtil {
    private static Toast toast;

    public static void showLongToastRes(int resId) {
        showToast(App.instance.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showFormattedResToast(int resId, Object... format) {
        showToast(String.format(App.instance.getString(resId), format), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(App.instance, text, duration);
        toast.show();
    }

    public static void showFormattedToast(String format, Object... args) {
        showToast(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showShortResToast(int resId) {
        showToast(App.instance.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }
}
