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
        // Keeps the tab strip's selected tab equal to the position passed here. The
        // other callbacks do nothing.
        activity.tabHost.setSelectedNavigationItem(position);
    }
}
