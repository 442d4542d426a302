/*
 * Checked-change listener that shows AppInfoDialog's moreView when checked and sets it to GONE
 * when unchecked.
 */
package app.info;

import android.view.View;
import android.widget.CompoundButton;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AppInfoDialog owner;

    VisibilityToggleListener(AppInfoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        owner.moreView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
