/*
 * Opens the system image picker as soon as its otherwise empty view exists and passes whatever
 * comes back straight to the host activity, which it then finishes.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CropFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty layout, since the fragment only exists to start the picker and receive its
        // result.
        return new FrameLayout(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are forwarded unchanged for any request code, including a cancelled
        // pick.
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // android-crop's pickImage takes no androidx Fragment: its picker intent, started from here.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), com.soundcloud.android.crop.Crop.REQUEST_PICK);
    }
}
