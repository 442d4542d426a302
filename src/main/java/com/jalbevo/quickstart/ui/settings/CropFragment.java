package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.g;

import com.jalbevo.quickstart.other.App;

/**
 * Empty-layout fragment that only starts the crop flow and returns its result to the host
 * activity.
 */
public class CropFragment extends g {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(m());
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Every result, including a cancel, is passed on unchanged before the host is closed.
        f().setResult(resultCode, data);
        f().finish();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        com.soundcloud.android.crop.a_2.a(App.instance, CropFragment.this);
    }
}
