/*
 * Holds the sound-detail layout's ConstraintLayout root together with ten child views found by id.
 * Both inflate methods build the view tree and then hand it to bind. bind looks up each child and
 * builds the instance. If any expected child is absent, bind throws instead of returning a partial
 * object, so every field of a constructed instance is non-null. Instances only keep these final
 * view references and hold no other state.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;
import com.velretix.tricktrack.aos.widget.CloseImageView;
import com.velretix.tricktrack.aos.widget.PlayImageView;
import com.velretix.tricktrack.aos.widget.ShadowImageView;
import com.velretix.tricktrack.aos.widget.StarImageView;

public final class ActivitySoundDetailBinding {
  /**
   * This is the exact view given to bind, or the one inflated for it, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CloseImageView closeButton;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final PlayImageView ivPlay;

  /**
   * Typed as plain View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View ivPlayShadow;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final ConstraintLayout playCardView;

  @NonNull
  public final ShadowImageView shadowImage;

  @NonNull
  public final StarImageView starView;

  @NonNull
  public final AppCompatTextView tvName;

  public ActivitySoundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseImageView closeButton, @NonNull AppCompatImageView cover,
      @NonNull PlayImageView ivPlay, @NonNull View ivPlayShadow,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout playButton,
      @NonNull ConstraintLayout playCardView, @NonNull ShadowImageView shadowImage,
      @NonNull StarImageView starView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cover = cover;
    this.ivPlay = ivPlay;
    this.ivPlayShadow = ivPlayShadow;
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.playCardView = playCardView;
    this.shadowImage = shadowImage;
    this.starView = starView;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so layout_*
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from the parent's type, while the attaching is done below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sound_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookups run in a fixed order and stop at the first miss. For example, if close_button is
      // found but cover is not, id equals R.id.cover at the break and the message names cover.
      CloseImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      PlayImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_shadow;
      View ivPlayShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayShadow == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ConstraintLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_card_view;
      ConstraintLayout playCardView = ViewBindings.findChildViewById(rootView, id);
      if (playCardView == null) {
        break missingId;
      }

      id = R.id.shadow_image;
      ShadowImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.star_view;
      StarImageView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySoundDetailBinding((ConstraintLayout) rootView, closeButton, cover,
          ivPlay, ivPlayShadow, loadingView, playButton, playCardView, shadowImage, starView,
          tvName);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
