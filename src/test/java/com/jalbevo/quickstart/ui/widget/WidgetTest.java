/*
 * Registers two launcher apps with ScreensTest.install, refreshes LaunchHelper's cache and creates
 * a search widget from widget_search. It then taps its keys, checking the filtered app list in
 * WidgetService and the app the enter key starts. tap idles the main looper so update work runs.
 * Because setAlwaysRecreateViewsDuringUpdate rebuilds the views on each update, the view is
 * fetched again for every tap.
 */
package com.jalbevo.quickstart.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.ui.WidgetService;
import com.jalbevo.quickstart.ui.activities.ScreensTest;
import com.jalbevo.quickstartpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    final Application app = RuntimeEnvironment.getApplication();

    void tap(View widget, int key) {
        widget.findViewById(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysFilterTheAppsAndEnterLaunchesTheFirst() {
        ScreensTest.install(app, "org.example.notes", "Notes");
        ScreensTest.install(app, "org.example.cq", "CQ");
        LaunchHelper.refreshCache();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(AppSearchProvider.class, R.layout.widget_search);
        // Keys tv_2 and then tv_7 leave one app. Enter starts it and passes its package as pn,
        // which must be the CQ package.
        tap(widgets.getViewFor(id), R.id.tv_2);
        tap(widgets.getViewFor(id), R.id.tv_7);
        assertEquals(1, WidgetService.AppRemoteViewsFactory.getWidgetApps().size());
        tap(widgets.getViewFor(id), R.id.tv_enter);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.cq", start.getStringExtra("pn"));
    }
}
