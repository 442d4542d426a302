package com.jalbevo.quickstart.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.other.DaoManager;

import java.util.Collections;

class FavoriteDragCallback extends androidx.recyclerview.widget.y.a_2 {
    final FavoriteAppManageActivity activity;

    FavoriteDragCallback(FavoriteAppManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView.w viewHolder, int actionState) {
        super.a(viewHolder, actionState);
        // Store the new order once the drag has ended
        if (actionState == 0) {
            DaoManager.getInstance().getFavoriteAppDao().updateInTx(activity.adapter.apps);
        }
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.w viewHolder) {
        // Drag up and down only, no swipe
        return androidx.recyclerview.widget.y.a_2.d(3, 0);
    }

    @Override
    public void b(RecyclerView.w viewHolder, int direction) {

    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.w viewHolder, RecyclerView.w target) {
        int adapterPosition = viewHolder.i();
        int targetAdapterPosition = target.i();
        if (adapterPosition < targetAdapterPosition) {
            for (int i = adapterPosition; i < targetAdapterPosition; i++) {
                activity.swapOrder(i, i + 1);
                Collections.swap(activity.adapter.apps, i, i + 1);
            }
        } else {
            for (int i = adapterPosition; i > targetAdapterPosition; i--) {
                activity.swapOrder(i - 1, i);
                Collections.swap(activity.adapter.apps, i, i - 1);
            }
        }
        activity.adapter.a(adapterPosition, targetAdapterPosition);
        return true;
    }
}
