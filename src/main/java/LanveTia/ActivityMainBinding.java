/*
 * View binding for activity_main: inflate or bind looks up each required child by id once and
 * keeps it in a final field. Callers then reach the pager, tabs and banner container without
 * further lookups. bind fails fast with the name of the first missing view.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velretix.tricktrack.aos.R;

/**
 * Holds the views of activity_main: the pager, the tab bar (each tab a LinearLayout of icon and title) and the banner container.
 */
public final class ActivityMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given; callers normally go through bind, which checks them first.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdContainer,
      @NonNull LinearLayout homeTab,
      @NonNull LinearLayout mineTab,
      @NonNull LinearLayout tabContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.homeTab = homeTab;
    this.mineTab = mineTab;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, where true would return parent, while
    // parent still supplies its layout params; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Checks run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.banner_ad_container;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.home_tab;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      LinearLayout mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAdContainer, homeTab, mineTab, tabContainer, viewPager);
    }
    // getResourceName gives package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
