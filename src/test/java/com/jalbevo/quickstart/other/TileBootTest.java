package com.jalbevo.quickstart.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.jalbevo.quickstart.ui.activities.SplashActivity;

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
    public void tileClickOpensSplashWithStartType3() {
        Robolectric.buildService(QuickSettingService.class).create().get().onClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(3, start.getIntExtra("starttype", 0));
    }

    @Test
    public void bootShowsTheBallAndTheNotification() {
        ShadowSettings.setCanDrawOverlays(true);
        App.prefs.edit().putBoolean("floatEnable", true).putBoolean("startBootFloat", true)
                .putBoolean("notificationEnable", true).putBoolean("startBootBar", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews().size());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(956096));
    }
}
