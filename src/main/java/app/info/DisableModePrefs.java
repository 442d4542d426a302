/*
 * Reads the stored disable mode preference, falling back to ROOT when it is unset.
 */
package app.info;

import com.jalbevo.quickstart.other.App;

public class DisableModePrefs {
    public static String getDisableMode() {
        return App.prefs.getString("disableMode", "ROOT");
    }
}
