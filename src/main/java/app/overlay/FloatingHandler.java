/*
 * Runs on the given looper and applies messages from the timers, the touch listener and the
 * receiver to the floating ball. Message 0 sets the icon to half alpha (128). Message 1 shows the
 * ball when arg1 is 1 and hides it for any other arg1.
 */
package app.overlay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.SplashActivity;
import com.jalbevo.quickstartpro.R;

class FloatingHandler extends Handler {

    final FloatingBall owner;

    FloatingHandler(FloatingBall window, Looper looper) {
        super(looper);
        this.owner = window;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception while updating views is swallowed, so a failed message leaves the ball as
        // it was.
        try {
            if (msg.what == 0) {
                /*使图标半透明*/
                owner.iconView.setImageAlpha(128);
            } else if (msg.what == 1) {
                /*显示/隐藏图标*/
                if (msg.arg1 == 1) {
                    owner.setFloatVisible(true);
                    // The showAndOpen extra defaults to true, so a show broadcast without it also
                    // opens the splash activity with starttype 2.
                    if (msg.getData().getBoolean(App.instance.getString(R.string.showAndOpen), true)) {
                        /*在展开窗口的同时，执行启动应用的操作*/
                        Intent activate = new Intent(App.instance, SplashActivity.class);
                        activate.putExtra("starttype", 2);
                        activate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activate.setPackage(App.instance.getPackageName());
                        App.instance.startActivity(activate);
                    }
                } else {
                    owner.setFloatVisible(false);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
