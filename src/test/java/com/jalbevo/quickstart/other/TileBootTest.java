/*
 * Covers two ways the app starts without the user opening it. The quick settings tile's click goes
 * through SplashActivity to a screen chosen by the tileSearchType preference. The boot broadcast
 * shows the floating ball window and a notification only once their settings pages have turned on
 * start at boot. Preferences are written with commit() so the code under test reads them straight
 * away.
 */
package com.jalbevo.quickstart.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.jalbevo.quickstart.ui.activities.MainActivity;
import com.jalbevo.quickstart.ui.activities.SearchActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.activities.SplashActivity;
import com.jalbevo.quickstart.ui.settings.SettingsTest;
import com.jalbevo.quickstartpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
// Own sandbox: FloatingBall is a static singleton bound to the Application it was first made with.
@Config(instrumentedPackages = "com.jalbevo.quickstart.other")
public class TileBootTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tileClickOpensTheSearchPopupWhenItsChoiceIsTheSearchBox() {
        // The tile choice is kept as a string preference; the test expects "1" to lead to
        // SearchActivity.
        App.prefs.edit().putString("tileSearchType", "1").commit();
        // create() runs the service's onCreate; onClick is then called directly, as the system
        // would call it on a tile tap.
        Robolectric.buildService(QuickSettingService.class).create().get().onClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        // The tile marks its launch with starttype 3, which SplashActivity reads to pick its
        // target.
        assertEquals(3, start.getIntExtra("starttype", 0));
        // Feeding the tile's intent to a real SplashActivity checks the second hop as well, not
        // just the extra.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        assertEquals(SearchActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The ball (starttype 2) keeps its default choice, the main screen.
        splash = Robolectric.buildActivity(SplashActivity.class, start.putExtra("starttype", 2)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bootShowsTheBallAndTheNotificationOnceSwitchedOnInTheirPages() {
        // Both switches are set on while the shadow settings still deny drawing overlays.
        App.prefs.edit().putBoolean("floatEnable", true).putBoolean("notificationEnable", true).commit();
        // Started without the overlay grant, the app turns off the ball's switch and keeps the rest.
        App.instance.initFloatWindow();
        // Reading with a default of true shows the key was actually written false, not just
        // removed.
        assertEquals(false, App.prefs.getBoolean("floatEnable", true));
        // A default of false here shows notificationEnable is still stored as true.
        assertEquals(true, App.prefs.getBoolean("notificationEnable", false));
        // With the grant given and the ball switched on again, only the boot-start switches now
        // decide what a boot shows.
        ShadowSettings.setCanDrawOverlays(true);
        App.prefs.edit().putBoolean("floatEnable", true).commit();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // The first pass runs with the boot-start switches off; the inner loop then turns them on,
        // so the same broadcast is checked both ways.
        for (boolean switchedOn : new boolean[]{false, true}) {
            // Counted before each broadcast, so the assertion compares against the windows already
            // added: n before, n + 1 after when switched on.
            int shown = windows.getViews().size();
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            // The boot receiver's work is posted to the main looper, so it is idled before
            // counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown + (switchedOn ? 1 : 0), windows.getViews().size());
            // Notification 956096 must be absent on the first pass and posted on the second.
            assertEquals(switchedOn, shadowOf(notifications).getNotification(956096) != null);
            // The float page (4) and the notification page (8) each switch on their start at boot.
            for (String[] page : new String[][]{{"4", "startBootFloat"}, {"8", "startBootBar"}}) {
                // SettingActivity picks its page from the "type" extra, and the page's fragment is
                // looked up in R.id.fl_setting.
                SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                        new Intent(app, SettingActivity.class).putExtra("type", Integer.parseInt(page[0]))).setup().get();
                // page[1] is the preference key passed to SettingsTest.click within that fragment.
                SettingsTest.click(settings.getFragmentManager().findFragmentById(R.id.fl_setting), page[1]);
            }
        }
    }
}
