/*
 * Bare host for image cropping. It sets a transparent navigation bar, uses an empty FrameLayout as
 * its content, and adds a CropFragment.
 */
package com.jalbevo.quickstart.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.ui.settings.CropFragment;

public class SelectImgActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setNavigationBarTransparent(getWindow());
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment be found later through findFragmentByTag.
        transaction.add(new CropFragment(), "SelectImgFragment");
        transaction.commit();
    }
}
