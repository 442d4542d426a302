/*
 * Shows categories as tabs on a panel over a dimmed backdrop. onCreate sizes the panel to the
 * screen height divided by 1.2, plays a slide-in animation, wires the buttons, registers a
 * receiver, and posts the first refresh. refresh loads and sorts every category, rebuilds the tabs
 * and a new pager adapter using the saved showStyle and gridCount preferences, then returns to the
 * page that was current before. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.info.DensityUtil;
import app.info.LaunchHelper;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.tab.MaterialTab;
import com.jalbevo.quickstart.tab.MaterialTabHost;
import com.jalbevo.quickstart.tab.MaterialTabListener;
import com.jalbevo.quickstartpro.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppCollectDialogActivity extends AppCompatActivity implements MaterialTabListener {
  /**
   * Static and shared: AppCollectActivity sorts with it too, so both screens agree on category
   * order.
   */
  public static Comparator<AppFavorite> favoriteOrder = new AppFavoriteOrderComparator();
  MaterialTabHost tabHost;
  private ViewPager viewPager;
  private TextView hintView;
  private BroadcastReceiver receiver = new RefreshBroadcastReceiver(this);

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  public void onClickZZ(View v) {
    finish();
  }

  /**
   * Tabs are cleared and rebuilt on every call, and a new adapter replaces the old one. which and
   * gridCount pass straight to the pager adapter. With no categories the hint shows and no tab is
   * selected.
   */
  private void populateTabs(List<AppFavorite> favorites, int which, int gridCount) {
    if (favorites.isEmpty()) {
      hintView.setVisibility(View.VISIBLE);
    } else {
      hintView.setVisibility(View.GONE);
    }
    final ViewPager vp = viewPager;
    tabHost.getTabs().clear();
    for (int i = 0; i < favorites.size(); i++) {
      MaterialTab tab = tabHost.newTab();
      tab.setText(favorites.get(i).getFavoriteName());
      tab.setTabListener(this);
      tabHost.addTab(tab);
    }
    vp.setAdapter(
        new FavoritePagerAdapter(this, getSupportFragmentManager(), favorites, which, gridCount));
    if (!favorites.isEmpty()) {
      tabHost.setSelectedNavigationItem(0);
    }
    tabHost.notifyDataSetChanged();
  }

  final void refresh() {
    // Read before populateTabs swaps the adapter and selects tab 0. setCurrentItem afterwards
    // returns to it, for example page 2 when at least three categories remain.
    int current = viewPager.getCurrentItem();
    List<AppFavorite> favorites = DaoManager.getInstance().getAppFavoriteDao().loadAll();
    Collections.sort(favorites, favoriteOrder);
    // When the preferences were never written, the defaults are style 0 and 3 columns.
    populateTabs(
        favorites,
        App.otherPrefs.getInt("showStyle", 0),
        App.otherPrefs.getInt("gridCount", 3));
    viewPager.setCurrentItem(current);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The status bar color can only be set from API 21, so older devices skip this step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    LaunchHelper.setNavigationBarTransparent(getWindow());
    // AppCompat throws if a window feature is requested after the content view is set, so this
    // call must come before setContentView.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_app_collect);
    View decor = getWindow().getDecorView();
    // Black at alpha 0x88 (136 of 255, about 53% opaque), dimming whatever lies behind the panel.
    decor.setBackgroundColor(0x88000000);
    LinearLayout panel = findViewById(R.id.root);
    ViewGroup.LayoutParams params = panel.getLayoutParams();
    // Example: a 1920-pixel-tall screen gives 1920 / 1.2 = 1600; the int cast drops any fraction.
    final int height = (int) (getResources().getDisplayMetrics().heightPixels / 1.2f);
    params.height = height;
    panel.setLayoutParams(params);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.to_top);
    panel.startAnimation(animation);
    registerReceiver(receiver, new IntentFilter("com.jalbevo.quickstart.CONFIG_CHANGED"));
    tabHost = findViewById(R.id.tabhost);
    hintView = findViewById(R.id.tv_hint);
    findViewById(R.id.iv_keyboard).setOnClickListener(new CollectDialogCloseListener(this));
    findViewById(R.id.t9).setOnClickListener(new OpenMainClickListener(this));
    // dpToPx converts 5 dp so the shadow scales with screen density.
    androidx.core.view.ViewCompat.setElevation(findViewById(R.id.toolbar), DensityUtil.dpToPx(5));
    viewPager = findViewById(R.id.vp);
    this.findViewById(R.id.tv_manage).setOnClickListener(new ShowStyleMenuClickListener(this));
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    // Posting defers the first load to the UI thread's queue, after onCreate has returned.
    decor.post(new CollectRefreshRunnable(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
  }

  @Override
  public void onTabReselected(MaterialTab tab) {}

  @Override
  public void onTabSelected(MaterialTab tab) {
    // Tab index and page index line up because both are built from the same sorted list in
    // populateTabs.
    viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(MaterialTab tab) {}
}
