/*
 * Finishes the donate activity given at construction when the bound view is clicked.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class DonateCloseClickListener implements View.OnClickListener {
  final DonateActivity activity;

  DonateCloseClickListener(DonateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
