package com.jalbevo.quickstart.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.ui.settings.FavoriteListFragment;

import java.util.List;

/**
 * One page per list entry. Every page gets the same showStyle and gridCount, fixed at
 * construction.
 */
class FavoritePagerAdapter extends FragmentStatePagerAdapter {
    final AppCollectDialogActivity activity;
    final List list;
    final int showStyle;
    final int gridCount;

    FavoritePagerAdapter(AppCollectDialogActivity activity, FragmentManager fragmentManager, List list, int showStyle, int gridCount) {
        super(fragmentManager);
        this.activity = activity;
        this.list = list;
        this.showStyle = showStyle;
        this.gridCount = gridCount;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        // Entries must be AppFavorite. Each call builds a new fragment with its id, style and grid
        // count.
        args.putLong("favoriteId", ((AppFavorite) list.get(position)).getId());
        args.putInt("showStyle", showStyle);
        args.putInt("gridCount", gridCount);
        fragment.setArguments(args);
        return fragment;
    }
}
