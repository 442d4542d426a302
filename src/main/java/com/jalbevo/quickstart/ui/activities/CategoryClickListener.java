/*
 * Reacts to a tap on a category row in AppCollectActivity's list. In pick mode (selectHandle) it
 * returns the category's id to the caller and closes the activity. Otherwise it opens a four-item
 * action dialog whose choice FavoriteMenuClickListener handles, given this listener so it can
 * reach the adapter, the category and the row.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstartpro.R;

/**
 * Handles a tap on a category row. The outcome depends on whether the activity was opened in pick
 * mode.
 */
class CategoryClickListener implements View.OnClickListener {
    /**
     * The adapter gives access to the activity that holds the pick-mode flag and is used to build
     * the dialog.
     */
    final AppCollectActivity.AppCollectAdapter owner;
    /**
     * The tapped category, whose id is returned in pick mode.
     */
    final AppFavorite favorite;
    final AppCollectActivity.AppCollectViewHolder holder;

    CategoryClickListener(AppCollectActivity.AppCollectAdapter owner, AppFavorite favorite, AppCollectActivity.AppCollectViewHolder holder) {
        this.owner = owner;
        this.favorite = favorite;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // In pick mode, the category id goes back as the "id" extra with RESULT_OK, reusing the
        // launch intent as the result.
        if (owner.activity.selectHandle) {
            owner.activity.getIntent().putExtra("id", favorite.getId());
            // setResult must come before finish so the caller receives RESULT_OK together with the
            // id.
            owner.activity.setResult(Activity.RESULT_OK, owner.activity.getIntent());
            owner.activity.finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setTitle(R.string.title_select_item);
            // The order of these items is the `which` index that FavoriteMenuClickListener
            // switches on. Reordering means changing both.
            builder.setItems(new String[]{"\u7ba1\u7406\u8be5\u7c7b\u522b\u5e94\u7528", "\u51bb\u7ed3\u8be5\u7c7b\u522b\u5e94\u7528", "\u91cd\u547d\u540d", owner.activity.getString(R.string.delete)},new FavoriteMenuClickListener(this));
            builder.show();
        }
    }
}
