/*
 * Holds one subscription-plan item view: a ConstraintLayout root, an inner background layout and
 * four text views. inflate builds the tree under an optional parent and passes it to bind. bind
 * resolves the five children in order and throws NullPointerException naming the first absent id,
 * so a returned instance has no null fields.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;
import com.velretix.tricktrack.aos.widget.PaytoneOneRegularTextView;

public final class ItemSubPlanBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, found by the item_bg id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final PaytoneOneRegularTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final PaytoneOneRegularTextView tvTitle;

  public ItemSubPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBg, @NonNull AppCompatTextView tvDiscount,
      @NonNull PaytoneOneRegularTextView tvPrice, @NonNull AppCompatTextView tvSubTitle,
      @NonNull PaytoneOneRegularTextView tvTitle) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from the parent, which matters for list
    // rows. Adding the view is left to the check below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sub_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was not found. For example,
    // if tv_price is absent, the message names tv_price and tv_sub_title and tv_title are never
    // checked.
    missingId: {
      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PaytoneOneRegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PaytoneOneRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemSubPlanBinding((ConstraintLayout) rootView, itemBg, tvDiscount, tvPrice,
          tvSubTitle, tvTitle);
    }
    // This is reached only by a break. getResourceName converts the failing id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
