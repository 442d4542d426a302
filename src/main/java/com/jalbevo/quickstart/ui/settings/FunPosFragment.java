/*
 * Lets the user place four function icons (setting, contact, back and menu) into four slots and
 * set their size percentage. Each function's slot number is stored in otherPrefs under that
 * function's string key. The update methods read it and draw the icon into the matching ImageView,
 * tagging that view with the key. Each slot frame carries its ImageView as a tag for the shared
 * item click listener. The confirm button runs onClick, which clears all four keys, redraws the
 * icons from their defaults and broadcasts the change.
 */
package com.jalbevo.quickstart.ui.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

public class FunPosFragment extends Fragment implements View.OnClickListener {
    /**
     * 用户选择的图标
     */
    View selectedView = null;
    private ImageView ivFun1;
    private ImageView ivFun2;
    private ImageView ivFun3;
    private ImageView ivFun4;
    SeekBar seekBar;
    TextView sizeHint;

    /**
     * 图标点击监听器
     */
    public View.OnClickListener itemClickListener = new IconSwapClickListener(this);

    /**
     * Builds a bundle holding action 2 and sends it with config type 14 through LaunchHelper;
     * onClick calls it after the icons are redrawn.
     */
    final void sendFunAction() {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        LaunchHelper.broadcastConfigChangedWithExtras(14, bundle);
    }

    /**
     * 刷新所有功能图标
     */
    private void refreshFunIcons() {
        // Order matters when two functions share a slot: each later call overwrites the earlier
        // icon and tag. For example, with setting and back both stored as 2, ivFun2 ends up with
        // the back icon and tag.
        updateSettingIcon();
        updateContactIcon();
        updateBackIcon();
        updateMenuIcon();
    }

    /**
     * 返回图标
     */
    public void updateBackIcon() {
        String back = getString(R.string.fun_back);
        // Default slot is 2. A stored value outside 1 to 4 leaves every view untouched and sets no
        // tag.
        int idx = App.otherPrefs.getInt(back, 2);
        ImageView target = null;
        if (idx == 1) {
            ivFun1.setImageResource(R.drawable.ic_back);
            target = ivFun1;
        } else if (idx == 2) {
            ivFun2.setImageResource(R.drawable.ic_back);
            target = ivFun2;
        } else if (idx == 3) {
            ivFun3.setImageResource(R.drawable.ic_back);
            target = ivFun3;
        } else if (idx == 4) {
            ivFun4.setImageResource(R.drawable.ic_back);
            target = ivFun4;
        } else {
            return;
        }
        // The tag is the function key, not the slot number, so the function in a slot can be read
        // back from its view.
        target.setTag(back);
    }

    /**
     * 联系人图标
     */
    public void updateContactIcon() {
        String contact = getString(R.string.fun_contact);
        // Default slot is 3; values outside 1 to 4 change nothing.
        int idx = App.otherPrefs.getInt(contact, 3);
        ImageView target = null;
        if (idx == 1) {
            ivFun1.setImageResource(R.drawable.ic_contact_key);
            target = ivFun1;
        } else if (idx == 2) {
            ivFun2.setImageResource(R.drawable.ic_contact_key);
            target = ivFun2;
        } else if (idx == 3) {
            ivFun3.setImageResource(R.drawable.ic_contact_key);
            target = ivFun3;
        } else if (idx == 4) {
            ivFun4.setImageResource(R.drawable.ic_contact_key);
            target = ivFun4;
        } else {
            return;
        }
        target.setTag(contact);
    }

    /**
     * 菜单图标
     */
    public void updateMenuIcon() {
        String enter = getString(R.string.fun_enter);
        // Default slot is 4. Menu is drawn last, so it wins any shared slot.
        int idx = App.otherPrefs.getInt(enter, 4);
        ImageView target = null;
        if (idx == 1) {
            ivFun1.setImageResource(R.drawable.ic_menu);
            target = ivFun1;
        } else if (idx == 2) {
            ivFun2.setImageResource(R.drawable.ic_menu);
            target = ivFun2;
        } else if (idx == 3) {
            ivFun3.setImageResource(R.drawable.ic_menu);
            target = ivFun3;
        } else if (idx == 4) {
            ivFun4.setImageResource(R.drawable.ic_menu);
            target = ivFun4;
        } else {
            return;
        }
        target.setTag(enter);
    }

    /**
     * 设置图标
     */
    public void updateSettingIcon() {
        String setting = getString(R.string.fun_setting);
        // Default slot is 1. Together the four defaults put each function in its own slot.
        int idx = App.otherPrefs.getInt(setting, 1);
        ImageView target = null;
        if (idx == 1) {
            ivFun1.setImageResource(R.drawable.ic_setting);
            target = ivFun1;
        } else if (idx == 2) {
            ivFun2.setImageResource(R.drawable.ic_setting);
            target = ivFun2;
        } else if (idx == 3) {
            ivFun3.setImageResource(R.drawable.ic_setting);
            target = ivFun3;
        } else if (idx == 4) {
            ivFun4.setImageResource(R.drawable.ic_setting);
            target = ivFun4;
        } else {
            return;
        }
        target.setTag(setting);
    }

    /**
     * 恢复默认功能位
     */
    @Override
    public void onClick(View v) {
        // With the keys removed, the getInt calls in the update methods fall back to their
        // defaults 1 to 4.
        App.otherPrefs.getPrefs().edit()
                .remove(getString(R.string.fun_setting))
                .remove(getString(R.string.fun_back))
                .remove(getString(R.string.fun_contact))
                .remove(getString(R.string.fun_enter))
                .apply();
        refreshFunIcons();
        sendFunAction();
        ToastUtil.showShortResToast(R.string.recovery_def_success);
        // Only the highlight is cleared; the field still points to the view.
        if (null != selectedView) {
            selectedView.setBackground(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fun_pos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivFun1 = view.findViewById(R.id.iv_fun_1);
        // Slot numbers 1 to 4 are stored under R.integer.tag_pos, apart from the plain tag, which
        // later holds the function key.
        ivFun1.setTag(R.integer.tag_pos, 1);
        ivFun2 = view.findViewById(R.id.iv_fun_2);
        ivFun2.setTag(R.integer.tag_pos, 2);
        ivFun3 = view.findViewById(R.id.iv_fun_3);
        ivFun3.setTag(R.integer.tag_pos, 3);
        ivFun4 = view.findViewById(R.id.iv_fun_4);
        ivFun4.setTag(R.integer.tag_pos, 4);
        seekBar = view.findViewById(R.id.sb);
        // The size percentage defaults to 80 and is shown beside the bar with a percent sign, for
        // example "80%".
        seekBar.setProgress(App.otherPrefs.getInt("fun_percent", 80));
        sizeHint = view.findViewById(R.id.tv_size_hint);
        sizeHint.setText(seekBar.getProgress() + "%");

        view.findViewById(R.id.tv_fun_reset).setOnClickListener(new HolderResetClickListener(this));
        seekBar.setOnSeekBarChangeListener(new HolderSeekBarListener(this));

        // Each slot frame stores its ImageView under R.integer.iv so the shared click listener can
        // reach the icon from the clicked frame.
        View fl1 = view.findViewById(R.id.fl_1);
        fl1.setOnClickListener(itemClickListener);
        fl1.setTag(R.integer.iv, ivFun1);
        View fl2 = view.findViewById(R.id.fl_2);
        fl2.setTag(R.integer.iv, ivFun2);
        fl2.setOnClickListener(itemClickListener);
        View fl3 = view.findViewById(R.id.fl_3);
        fl3.setTag(R.integer.iv, ivFun3);
        fl3.setOnClickListener(itemClickListener);
        View fl4 = view.findViewById(R.id.fl_4);
        fl4.setTag(R.integer.iv, ivFun4);
        fl4.setOnClickListener(itemClickListener);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Icons are drawn only after all four ImageViews are bound, because the update methods
        // write into them.
        refreshFunIcons();
    }
}
