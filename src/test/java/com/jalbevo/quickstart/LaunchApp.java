/*
 * Also supplies helpers that other tests use. installLauncherApp registers a package with one
 * launchable activity both in the shadow PackageManager and in LauncherApps, so lookups through
 * either service see it. run() follows the chain of the app's own activities, lets the main looper
 * settle, then draws the final window into a bitmap and walks its view tree.
 */
package com.jalbevo.quickstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command (see README): runs the app under Robolectric as a phone's launcher starts it.
 * Installs a few launchable apps, opens the launcher activity, follows it to the main screen, then
 * writes target/main-screen.png and target/main-screen.txt (the view tree with its texts).
 * Not a test: Surefire's default includes do not pick it up; run it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        // Five packages with labels in two scripts, so the screen shows both Chinese and Latin
        // names.
        String[][] apps = {{"com.tencent.mm", "微信"}, {"com.eg.android.AlipayGphone", "支付宝"},
                {"com.android.settings", "设置"}, {"com.android.camera", "相机"}, {"org.example.notes", "Notes"}};
        for (String[] app : apps) {
            installLauncherApp(pm, app[0], app[1]);
        }
        // Resolves the MAIN/LAUNCHER activity declared in this app's manifest, as a home screen
        // would; its component names the first activity to build.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so any activity it
        // starts during those steps is already recorded.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // Follows only launches into this package. The loop stops at the first activity that
        // starts nothing, starts another package, or sends an intent without a component, and that
        // activity is the one captured.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                && next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName())) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        // Twenty rounds of idling plus 100 ms sleeps give queued work about two seconds to reach
        // the screen before it is drawn.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        File out = new File("target");
        // Falls back to 1080 x 1920 when the decor view reports a zero size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE this draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream does not create the
        // target folder, so it must exist.
        try (FileOutputStream png = new FileOutputStream(new File(out, "main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // UTF-8, so the Chinese labels come through intact in the text dump.
        try (PrintWriter text = new PrintWriter(new File(out, "main-screen.txt"), "UTF-8")) {
            text.println("activity: " + activity.getClass().getName());
            dump(root, "", text);
        }
        System.out.println("wrote target/main-screen.png and target/main-screen.txt (" + activity.getClass().getSimpleName() + ")");
    }

    /**
     * PackageInfo and ApplicationInfo share the package name. nonLocalizedLabel supplies a label
     * without needing resources, and enabled starts as true.
     */
    public static void installLauncherApp(ShadowPackageManager pm, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        pm.installPackage(info);
        // The activity class is the package name plus ".MainActivity", for example
        // org.example.notes.MainActivity, which AppMenusTest builds its launcher id from.
        addLauncherActivity(pm, info.applicationInfo, packageName + ".MainActivity", label);
    }

    /** Adds a launchable activity to an installed package. */
    public static void addLauncherActivity(ShadowPackageManager pm, ApplicationInfo app, String className, String label) {
        ComponentName component = new ComponentName(app.packageName, className);
        ActivityInfo activityInfo = pm.addActivityIfNotPresent(component);
        activityInfo.nonLocalizedLabel = label;
        // Exported, with the MAIN/LAUNCHER filter added below, so the activity resolves the same
        // way a launcher query finds launchable apps.
        activityInfo.exported = true;
        // Points at the same ApplicationInfo the caller passed in, so the activity's label and
        // enabled state come from that object.
        activityInfo.applicationInfo = app;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        // LauncherApps reports the launchable activities per user, as on a phone.
        android.content.Context context = RuntimeEnvironment.getApplication();
        // LauncherActivityInfo's constructor is hidden from the SDK, so it is called through
        // ReflectionHelpers. It wraps a LauncherActivityInfoInternal with a finished incremental
        // state: not loading, progress 1.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(),
                ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(android.content.Context.class, context),
                        ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activityInfo,
                                new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle()))));
    }

    /**
     * Prints the visible tree depth-first, indenting two spaces per level; a view that is not
     * visible drops its whole subtree.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with a positive id are looked up by name; ids with no resource entry come
        // back as an empty name and are printed without a # part.
        String id = view.getId() > 0 ? safeName(view) : "";
        // Text views append their text in quotes, so a line reads like: TextView #name "text".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String safeName(View view) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // made at run time; catching it keeps one such view from stopping the dump.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
