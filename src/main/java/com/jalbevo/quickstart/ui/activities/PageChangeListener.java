package com.jalbevo.quickstart.ui.activities;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AppCollectDialogActivity activity;

    PageChangeListener(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the action bar's selected navigation item equal to the position passed here. The
        // other callbacks do nothing.
        activity.actionBar.setSelectedNavigationItem(position);
    }
}
