/*
 * Settings screen for the floating ball, with each change pushed to the FloatingBall singleton.
 * onViewCreated loads the preferences from XML and registers this fragment as the change listener
 * for four keys, while clicks on the icon, icon size and status-bar keys are handled in
 * onPreferenceTreeClick. Picking an icon opens a dialog over iconOptions whose rows call
 * applyMenuItem; the custom entry starts a Crop image pick, which finishes in onActivityResult.
 * Turning the ball on without overlay permission sends the user to the system screen under request
 * 105, and that flow also completes in onActivityResult.
 */
package com.jalbevo.quickstart.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;
import com.jalbevo.quickstartpro.R;
import com.soundcloud.android.crop.Crop;

import app.info.DensityUtil;
import app.info.IconBitmaps;
import app.info.LaunchHelper;
import app.info.ShortcutPrefs;
import app.info.ToastUtil;
import app.overlay.FloatingBall;

import java.io.FileOutputStream;
import java.io.IOException;

public class FloatSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

	/**
	 * Ids don't follow array order. Id 2 is the custom entry, which has no drawable (-1) and is
	 * detected by id in getView and applyMenuItem.
	 */
	public static final MenuItem[] iconOptions = {
	        new MenuItem(0, "环", R.drawable.ic_circle),
	        new MenuItem(1, "绿叶", R.drawable.ic_leaf),
	        new MenuItem(3, "太阳", R.drawable.ic_sun),
	        new MenuItem(4, "猫头鹰", R.drawable.ic_owl),
	        new MenuItem(2, ">自定义<", -1)
	};

	/**
	 * Linear search by id; an unknown id falls back to the first entry, so findMenuItem(5) returns
	 * the id 0 entry.
	 */
	public static MenuItem findMenuItem(int id) {
		for (MenuItem item : iconOptions) {
			if (item.getId() == id) {
				return item;
			}
		}
		return iconOptions[0];
	}

	private ListPreference searchTypePref;

	class IconPickerAdapter extends BaseAdapter
	{
		/**
		 * Set only after builder.show() returns; the row click listener dismisses it.
		 */
		public AlertDialog dialog;

		private IconPickerAdapter() {
		}

		public void setDialog(AlertDialog dialog) {
			this.dialog = dialog;
		}

		FloatSettingsFragment getSettingsFragment() {
			return FloatSettingsFragment.this;
		}

		@Override
		public int getCount()
		{
			return FloatSettingsFragment.iconOptions.length;
		}

		@Override
		public MenuItem getItem(int position)
		{
			return FloatSettingsFragment.iconOptions[position];
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0, so rows are identified by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Recycled rows keep their earlier state, so both branches set gravity and icon
			// visibility explicitly.
			if (convertView == null) {
	            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.view_float_icon, parent, false);		
			}
			MenuItem item = getItem(position);
			ImageView iconView = convertView.findViewById(R.id.iv);
			TextView nameText = convertView.findViewById(R.id.tv_name);
			if (item.getId() == 2) {
				nameText.setGravity(Gravity.CENTER);
				iconView.setVisibility(View.GONE);
			} else {
				nameText.setGravity(Gravity.START);
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(getItem(position).getResId());
			}
			nameText.setText(getItem(position).getName());
	        convertView.setOnClickListener(new MenuItemClickListener(this, item));
			return convertView;
		}
		
		
		
	}

	void applyMenuItem(MenuItem item) {
		// Presets take effect at once. The custom entry only opens the picker, and its format is
		// saved when the image comes back.
		if (item.getId() != 2) {
			ShortcutPrefs.saveFormat(item.getId());
	        FloatingBall.getInstance().refreshIcon();
	        ToastUtil.showShortResToast(R.string.set_success);
			return;
		}
		Crop.pickImage(App.instance, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {

			try {
				Bitmap originBitmap = MediaStore.Images.Media.getBitmap(App.instance.getContentResolver(), data.getData());
				int maxSize = DensityUtil.dpToPx(42);

				// The image is scaled only when a side exceeds 42 dp in pixels, with that limit
				// passed for both dimensions; a smaller image is saved as picked.
				if (originBitmap.getWidth() > maxSize || originBitmap.getHeight() > maxSize) {
                    originBitmap = IconBitmaps.scaleToSize(originBitmap, maxSize, maxSize);
				}
				// Format 2 is the custom entry's id. The image is written to floatIcon.png in the
				// app files directory, and PNG compression ignores the quality value of 100.
				ShortcutPrefs.saveFormat(2);
				try (FileOutputStream out = new FileOutputStream(App.instance.getFilesDir() + "/floatIcon.png")) {
					originBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
                FloatingBall.getInstance().refreshIcon();
                ToastUtil.showShortResToast(R.string.set_success);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (requestCode == 105) {
			// Settings.canDrawOverlays exists only from API 23.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
				return;
			boolean isShowStatusBar = App.prefs.getBoolean("coverStatusBar", false);
			if(Settings.canDrawOverlays(App.instance)) {
                FloatingBall.getInstance().showFloat(isShowStatusBar);
				((SwitchPreference) findPreference("floatEnable")).setChecked(true);
			}
		}
	}



	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		String key = preference.getKey();
		switch (key) {
			case "floatEdge":
				Boolean edgeSnap = (Boolean) newValue;
				if (edgeSnap) FloatingBall.getInstance().setEdgeSnap(edgeSnap);
				else FloatingBall.getInstance().setEdgeSnap(false);
				break;
			case "floatEnable":
				if ((Boolean) newValue) {
					boolean isShowStatusBar = App.prefs.getBoolean("coverStatusBar", false);
					// Below M no check is made, and the ball is shown at once.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if(!Settings.canDrawOverlays(App.instance)) {
							Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
							ToastUtil.showShortResToast(R.string.enable_float_hint);
							startActivityForResult(intent, 105);
                            // Returning false rejects the change, so the switch stays off;
                            // onActivityResult turns it on once the permission is present.
                            return false;
						}
                    }
                    FloatingBall.getInstance().showFloat(isShowStatusBar);
				} else {
                    FloatingBall.getInstance().removeFloat();
				}
				break;
			case "isAutoAlpha":
                FloatingBall.getInstance().setAutoAlpha((Boolean) newValue);
				break;
			case "floatSearchType":
				LaunchHelper.setPreferenceSummary(searchTypePref, (String) newValue);
				break;
		}
		// All other keys accept the new value, which the preference then stores.
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
	{
		String key = preference.getKey();
		switch (key) {
			case "floatIcon":
				ListView list = new ListView(getActivity());

				list.setPadding(0, App.smallPadding, 0, 0);
				IconPickerAdapter adapter = new IconPickerAdapter();
				list.setAdapter(adapter);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("选择图标");
				builder.setView(list);
				// show() returns the dialog, which the adapter keeps so that a row click can
				// dismiss it.
				adapter.setDialog(builder.show());
				
				break;
			case "floatIconSize": {
				float size = App.prefs.getFloat("floatIconSize", 1);
				// The stored factor is shown as a percent from 0 to 200: 1.0 becomes 100 and 1.25
				// becomes 125, and IconSizeChangeListener divides by 100 again.
				SeekBarDialog dialog = new SeekBarDialog(getActivity(), 0, 200, (int) (size * 100));
				dialog.setNegativeButton(getString(R.string.text_default), new ResetFloatIconSizeListener(this));
				dialog.setNegativeAction(null, null);
				dialog.setConfirmText(getString(R.string.back));
				dialog.setNegativeHidden(true);
				dialog.setValueListener(new IconSizeChangeListener(this));
				dialog.setTitle("图标大小百分比");
				dialog.build();
                break;
            }
			case "coverStatusBar":
				SwitchPreference coverStatusBar = (SwitchPreference) preference;
				if (coverStatusBar.isChecked())
                    FloatingBall.getInstance().hideCenterLine();
				else
                    FloatingBall.getInstance().showCenterLine();
				break;
		}
		// Every key, handled or not, is still passed to the superclass.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The four keys looked up below must exist in setting_float for these lookups to succeed.
		addPreferencesFromResource(R.xml.setting_float);
		findPreference("floatEdge").setOnPreferenceChangeListener(this);
		findPreference("floatEnable").setOnPreferenceChangeListener(this);
		findPreference("isAutoAlpha").setOnPreferenceChangeListener(this);
		searchTypePref = ((ListPreference) findPreference("floatSearchType"));
		searchTypePref.setOnPreferenceChangeListener(this);
        // Fills the summary from the stored value at load; onPreferenceChange updates it for new
        // choices.
        LaunchHelper.updateSummary(searchTypePref);
	}
	
	
	
}
