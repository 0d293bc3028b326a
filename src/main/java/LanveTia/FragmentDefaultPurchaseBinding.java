/*
 * Holds the default purchase screen's ConstraintLayout root and thirteen children, among them
 * buttons, text views, a RecyclerView and a ViewPager2. Only the three-argument inflate is
 * offered, so callers always state a parent, which may be null, and whether to attach. inflate
 * builds the tree and passes it to bind, which resolves each child by id in declaration order. If
 * any child is absent, bind throws NullPointerException with that id's resource name rather than
 * returning a partial binding.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;
import com.velretix.tricktrack.aos.widget.PaytoneOneRegularTextView;
import com.velretix.tricktrack.aos.widget.YoloTextView;

public final class FragmentDefaultPurchaseBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Typed as a plain AppCompatImageView here, unlike the CloseImageView of the same id in the
   * sound-detail binding.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Typed as plain View, so callers cast before using anything view-specific.
   */
  @NonNull
  public final View ivPlayShadow;

  @NonNull
  public final YoloTextView privacyButton;

  @NonNull
  public final FrameLayout purchaseButton;

  /**
   * Only the reference is held here; adapter and layout manager setup happen elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView restoreButton;

  @NonNull
  public final YoloTextView termUseButton;

  @NonNull
  public final PaytoneOneRegularTextView tvFeatureTip;

  @NonNull
  public final AppCompatTextView tvPolicyTip;

  @NonNull
  public final PaytoneOneRegularTextView tvPurchase;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references exactly as given, with no checks. bind is the path that ensures each one
   * is non-null and comes from the same tree.
   */
  public FragmentDefaultPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatImageView closeButton,
      @NonNull LinearLayout indicatorLayout, @NonNull View ivPlayShadow,
      @NonNull YoloTextView privacyButton, @NonNull FrameLayout purchaseButton,
      @NonNull RecyclerView recyclerView, @NonNull YoloTextView restoreButton,
      @NonNull YoloTextView termUseButton, @NonNull PaytoneOneRegularTextView tvFeatureTip,
      @NonNull AppCompatTextView tvPolicyTip, @NonNull PaytoneOneRegularTextView tvPurchase,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.closeButton = closeButton;
    this.indicatorLayout = indicatorLayout;
    this.ivPlayShadow = ivPlayShadow;
    this.privacyButton = privacyButton;
    this.purchaseButton = purchaseButton;
    this.recyclerView = recyclerView;
    this.restoreButton = restoreButton;
    this.termUseButton = termUseButton;
    this.tvFeatureTip = tvFeatureTip;
    this.tvPolicyTip = tvPolicyTip;
    this.tvPurchase = tvPurchase;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately, and calling it with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves it at the failing id, which the code
    // after the block then reports.
    int id;
    missingId: {
      // Thirteen lookups run in a fixed order and stop at the first miss. For example, if
      // action_layout, close_button and indicator_layout resolve but iv_play_shadow does not, the
      // exception names iv_play_shadow and the later ids are never checked.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_play_shadow;
      View ivPlayShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayShadow == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      YoloTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      FrameLayout purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore_button;
      YoloTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.term_use_button;
      YoloTextView termUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termUseButton == null) {
        break missingId;
      }

      id = R.id.tv_feature_tip;
      PaytoneOneRegularTextView tvFeatureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTip == null) {
        break missingId;
      }

      id = R.id.tv_policy_tip;
      AppCompatTextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      PaytoneOneRegularTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though every child was found.
      return new FragmentDefaultPurchaseBinding((ConstraintLayout) rootView, actionLayout,
          closeButton, indicatorLayout, ivPlayShadow, privacyButton, purchaseButton, recyclerView,
          restoreButton, termUseButton, tvFeatureTip, tvPolicyTip, tvPurchase, viewPager);
    }
    // This code runs only after a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
