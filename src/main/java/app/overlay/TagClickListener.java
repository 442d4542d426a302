/*
 * After the base handling, plays the sound whose number is the view's tag string; a missing or
 * non-numeric tag plays nothing.
 */
package app.overlay;

import android.view.View;

import app.launcher.SoundPlayer;

public class TagClickListener extends VibrateClickListener {

    @Override
    protected void onViewClick(final View view) {
        super.onViewClick(view);
        try {
            SoundPlayer.getInstance().play(Integer.valueOf((String) view.getTag()));
        } catch (Exception ignored) {
        }
    }

}
