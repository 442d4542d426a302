/*
 * Shows one draggable icon over other apps through WindowManager and manages its size, image, edge
 * snapping, fade timer and a notification that can bring it back. The single instance is built
 * when the class is first used: it registers a receiver for the "QuickStartShowFloat" broadcast,
 * reads the auto-alpha and edge-snap preferences and creates a handler on the main looper.
 * showFloat is the entry point: it drops any earlier view, builds window params from the saved
 * position, adds the inflated layout, then sets icon, size and center line and snaps to the nearer
 * side. Helper listeners, tasks and the receiver are all handed this instance, and the
 * window-related fields are package-private.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.info.DensityUtil;
import app.info.IconBitmaps;
import app.info.ShortcutPrefs;
import app.info.ToastUtil;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.settings.FloatSettingsFragment;
import com.jalbevo.quickstartpro.R;

import java.util.Timer;

public class FloatingBall {
    /**
     * Created eagerly, so App.instance and App.prefs must already be set when getInstance is first
     * called, or the constructor fails.
     */
    private static final FloatingBall instance = new FloatingBall();
    private static int notificationId = 956097;
    private final NotificationManager notificationManager;
    /**
     * Reused by every setFloatSize call, which overwrites its width and height before applying it
     * to the icon.
     */
    private LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(0,0);
    Runnable hideRunnable = new ResetScaleRunnable(this);
    private int width;
    private int height;
    Handler handler;
    Timer hideTimer = null;
    /**
     * Half the icon width in pixels; it shifts the left/right snap threshold and insets the
     * right-edge target.
     */
    int halfWidth;
    /**
     * Half the icon height, plus the status bar height while the center line is shown or
     * coverStatusBar is off.
     */
    int yOffset;
    boolean edgeSnap;
    /**
     * Larger screen side, computed once at construction and saved as the x of a right-snapped
     * position so it lies past the right edge in either orientation.
     */
    int maxSide;
    /**
     * Shared buffer that getScreenWidth and getScreenHeight refill on each call, so a read always
     * reflects the latest metrics.
     */
    DisplayMetrics displayMetrics;
    ImageView iconView;
    boolean autoAlpha;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    /**
     * Animates x from startX to the right edge minus half the icon, e.g. a 1080 px screen and a
     * 126 px icon give halfWidth 63 and targetX 1017; the listener receives that target.
     */
    void animateToRightEdge(int startX) {
        int screenWidth = getScreenWidth();
        int targetX = screenWidth - halfWidth;

        ValueAnimator animator = ValueAnimator.ofInt(startX, targetX);
        animator.addUpdateListener(new SnapAnimationListener(this,targetX));
        animator.start();
    }

    /**
     * Left snaps always end at x 0, so only the animated value is passed on to the listener.
     */
    void animateToLeftEdge(int startX) {
        int targetX = 0;

        ValueAnimator animator = ValueAnimator.ofInt(startX, targetX);
        animator.addUpdateListener(new XUpdateListener(this));
        animator.start();
    }
    /**
     * Null until showFloat and again after removeFloat; most public methods return early while it
     * is null.
     */
    View floatView;

    private FloatingBall() {
        ShowReceiver showReceiver = new ShowReceiver(this);
        App.instance.registerReceiver(showReceiver, new IntentFilter("QuickStartShowFloat"));
        autoAlpha = App.prefs.getBoolean("isAutoAlpha", true);
        displayMetrics = new DisplayMetrics();
        notificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        windowManager = (WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE);
        maxSide = Math.max(getScreenHeight(), getScreenWidth());
        handler = new FloatingHandler(this, App.instance.getMainLooper());
        edgeSnap = App.prefs.getBoolean("floatEdge", true);
    }

    public static FloatingBall getInstance() {
        return instance;
    }

    /**
     * Showing clears the restore notification; hiding sets the view GONE, shows a toast, and, if
     * the user allows notifications, posts an ongoing notification whose tap sends the restore
     * broadcast. floatView must already exist.
     */
    final void setFloatVisible(boolean visible) {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(App.instance);

            if (visible) {
                notificationManagerCompat.cancel(notificationId);
                floatView.setVisibility(View.VISIBLE);
            } else {
                floatView.setVisibility(View.GONE);
                ToastUtil.showLongToast("悬浮窗已隐藏，可在通知栏处点击恢复");
                if (!notificationManagerCompat.areNotificationsEnabled()) { // 判断是否打开通知权限，如果未打开，提醒去设置
                    ToastUtil.showLongToastRes(R.string.quick_open_by_notify_hint);
                } else {
                    // Channel id is the package name, the same id given to the builder below,
                    // because on API 26 and later a notification on a channel that was never
                    // created is not shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                        NotificationChannel channel = new NotificationChannel(App.instance.getPackageName(), "ContentValues", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    Intent restoreIntent = new Intent("QuickStartShowFloat");
                    boolean showAndOpen = App.prefs.getBoolean(App.instance.getString(R.string.showAndOpen), true);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(App.instance.getString(R.string.showAndOpen), showAndOpen);
                    restoreIntent.putExtras(bundle);
                    // Limiting the broadcast to this package lets the receiver registered in the
                    // constructor pick it up.
                    restoreIntent.setPackage(App.instance.getPackageName());


                    // FLAG_UPDATE_CURRENT rewrites the extras of an existing matching
                    // PendingIntent, so a changed showAndOpen value reaches the receiver.
                    PendingIntent restorePendingIntent = PendingIntent.getBroadcast(App.instance, 323, restoreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(App.instance, App.instance.getPackageName());
                    builder.setOngoing(true);
                    builder.setContentTitle(App.instance.getString(R.string.notification_title));
                    builder.setContentIntent(restorePendingIntent);
                    builder.setSmallIcon(R.drawable.ic_search);
                    builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_notification_float));
                    builder.setAutoCancel(false);
                    String contentText = "点击显示悬浮窗";
                    // The content text is extended only when showAndOpen is true, matching the
                    // flag placed in the intent.
                    if (showAndOpen)
                        contentText += "并打开主界面";
                    builder.setContentText(contentText);

                    Notification notification = builder.build();
                    notificationManagerCompat.notify(notificationId, notification);
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * getRealMetrics reports the full display including system bars, not just the app area.
     */
    private int getScreenHeight(){
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    final int  getScreenWidth() {
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * FadeTask runs once, 4000 ms later, on the Timer's own background thread rather than the main
     * thread.
     */
    final void startHideTimer() {
        hideTimer = new Timer();
        hideTimer.schedule(new FadeTask(this),4000);
    }

    /**
     * Can be called when nothing is shown: removal errors are ignored, and the view reference,
     * timer and notification are cleared either way.
     */
    public void removeFloat() {
        try {
            if (floatView != null)
                this.windowManager.removeView(floatView);
        } catch (Exception ignored) {
        }
        floatView = null;
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        NotificationManagerCompat.from(App.instance).cancel(notificationId);
    }

    /**
     * size multiplies a 42 dp base; at density 3 and size 1.0 the icon is 126 px, halfWidth 63 and
     * yOffset 63, or 63 plus the status bar height when coverStatusBar is false.
     */
    public void setFloatSize(float size) {
        if (floatView == null)
            return;

        width = height = (int) (DensityUtil.dpToPx(42) * size);
        halfWidth = width / 2;
        if (App.prefs.getBoolean("coverStatusBar",false)) {
            yOffset = height / 2;
        } else yOffset = height / 2 + App.getStatusBarHeight();
        iconLayoutParams.width = width;
        iconLayoutParams.height = height;
        iconView.setLayoutParams(iconLayoutParams);
    }

    /**
     * Every call starts from removeFloat, so repeated calls replace the window instead of stacking
     * views.
     */
    public void showFloat(boolean hideCenterLine) {
        removeFloat();
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.flags = 1320;
        this.layoutParams.gravity = 8388659;
        this.layoutParams.x = 0;
        // Default y centers the icon vertically using the current yOffset; a position from
        // ShortcutPrefs replaces it, and if reading it throws, the default stays.
        this.layoutParams.y = getScreenHeight() / 2 - yOffset;
        try {
            int[] savedPosition = ShortcutPrefs.getFloatPosition();
            this.layoutParams.x = savedPosition[0];
            this.layoutParams.y = savedPosition[1];
        } catch (Exception ignored) {
        }

        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // TYPE_APPLICATION_OVERLAY is the overlay window type on API 26 and later, with TYPE_PHONE
        // used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;


        // Inflated with no parent because the window manager becomes its parent in addView.
        this.floatView = LayoutInflater.from(App.instance).inflate(R.layout.layout_float, null);
        this.layoutParams.windowAnimations = android.R.style.Animation_Translucent;
        NotificationManagerCompat.from(App.instance).cancel(notificationId); // 关闭通知指示
        this.windowManager.addView(this.floatView, this.layoutParams); // 显示

        if (autoAlpha) {
            startHideTimer();
        }
        this.floatView.measure(0, 0);
        // The line view is given the status bar's height and zero width.
        floatView.findViewById(R.id.line).setLayoutParams(new LinearLayout.LayoutParams(0, App.getStatusBarHeight()));
        this.iconView = floatView.findViewById(R.id.view);
        refreshIcon();
        setFloatSize(App.prefs.getFloat("floatIconSize",1.0f));

        iconView.setOnTouchListener(new DragTouchListener(this));
        if (hideCenterLine) {
            hideCenterLine();
        } else showCenterLine();

        // x at or below half the screen minus halfWidth snaps left, e.g. with width 1080 and
        // halfWidth 63 the cutoff is 477, so x 400 goes left and x 600 goes right.
        if (edgeSnap) {
            int currentX = this.layoutParams.x;
            if (currentX <= getScreenWidth() / 2 - halfWidth) {
                animateToLeftEdge(currentX);
            } else {
                animateToRightEdge(currentX);
            }
        }
    }


    /**
     * Without the line, yOffset drops the status bar term and keeps only half the icon height.
     */
    public void hideCenterLine() {
        if (floatView == null)
            return;

        View line = floatView.findViewById(R.id.line);
        line.setVisibility(View.GONE);
        yOffset = height / 2;
    }

    public void setAutoAlpha(final boolean autoAlpha) {
        this.autoAlpha = autoAlpha;
    }

    /**
     * Adds the status bar height back to yOffset to match the now visible line.
     */
    public void showCenterLine() {
        if (floatView == null)
            return;

        View line = floatView.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        yOffset = height / 2 + App.getStatusBarHeight();
    }

    /**
     * Enabling or disabling both store the flag, and if the view exists both save a snapped
     * position (0 or maxSide) and animate there, using the same threshold as showFloat.
     */
    public void setEdgeSnap(final boolean enabled) {
        this.edgeSnap = enabled;

        if (floatView == null)
            return;

        int currentX = this.layoutParams.x;

        if (currentX <= getScreenWidth() / 2 - halfWidth) {
            ShortcutPrefs.saveFloatPosition(0, this.layoutParams.y);
            animateToLeftEdge(currentX);
        } else {
            ShortcutPrefs.saveFloatPosition(maxSide, this.layoutParams.y);
            animateToRightEdge(currentX);
        }
    }

    /**
     * Format id 2 loads floatIcon.png from the files directory; when that yields null or throws,
     * the saved format is reset to 0 and the circle drawable is shown. Other formats use the menu
     * item's resource.
     */
    public void refreshIcon() {
        if (iconView == null)
            return;

        MenuItem btn = FloatSettingsFragment.findMenuItem(ShortcutPrefs.getFormat());
        int resId;

        if (btn.getId() == 2) {
            resId = R.drawable.ic_circle;
            try {
                Bitmap bitmap = IconBitmaps.decodeSampled(App.instance.getFilesDir() + "/floatIcon.png");
                if (bitmap != null) {
                    iconView.setImageDrawable(new BitmapDrawable(App.instance.getResources(), bitmap));
                } else {
                    ShortcutPrefs.saveFormat(0);
                    iconView.setImageResource(R.drawable.ic_circle);
                }
            } catch (Exception e) {
                ShortcutPrefs.saveFormat(0);
                iconView.setImageResource(resId);
            }
        } else {
            resId = btn.getResId();
            iconView.setImageResource(resId);
        }

    }
}
