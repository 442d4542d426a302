/*
 * Forwards a broadcast to the owner's handler as what 1 with arg1 1, which means show. The
 * intent's extras become the message data, so the handler can read showAndOpen.
 */
package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class ShowReceiver extends BroadcastReceiver {

    final FloatingBall owner;

    ShowReceiver(FloatingBall window) {
        this.owner = window;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.what = 1;
        msg.setData(intent.getExtras());
        owner.handler.sendMessage(msg);
    }
}
