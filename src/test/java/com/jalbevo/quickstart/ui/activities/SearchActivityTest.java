package com.jalbevo.quickstart.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The search popup as LaunchHelper.openSearch starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Launches.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchPopupFindsAndLaunches() throws Exception {
        LaunchApp.installLauncherApp(shadowOf(RuntimeEnvironment.getApplication().getPackageManager()), "org.example.notes", "Notes");
        LaunchApp.installLauncherApp(shadowOf(RuntimeEnvironment.getApplication().getPackageManager()), "com.android.camera", "相机");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<MyPackageInfo> shown = activity.dialog.getFilteredApps();
        settle(() -> shown.size() == 2);

        SearchView search = activity.dialog.getDialog().findViewById(R.id.search);
        search.setQuery("xj", false);
        assertEquals("相机", shown.get(0).getShowName());
        assertEquals(1, shown.size());
        // Enter launches the top hit, here a subsequence match.
        search.setQuery("nts", true);
        assertEquals("[org.example.notes]", MainActivityTest.Launches.started.toString());

        // A tap on a frozen app unfreezes it (IceBox mode) before launching it.
        int camera = shown.get(0).getShowName().equals("相机") ? 0 : 1;
        RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)
                .getActivityList("com.android.camera", Process.myUserHandle()).get(0).getApplicationInfo().enabled = false;
        App.prefs.edit().putString("disableMode", "ice-box").commit();
        App.instance.startIceBoxThread();
        RecyclerView grid = activity.dialog.getDialog().findViewById(R.id.rv);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(camera).performClick();
        Intent[] started = new Intent[1];
        settle(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.android.camera", started[0].getComponent().getPackageName());
    }
}
