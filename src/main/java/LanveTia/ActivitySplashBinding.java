/*
 * Holds the splash layout's ConstraintLayout root with its guide container, two logo images and a
 * progress bar. The layout is either inflated and bound in one step or bound from an existing root
 * through bind. bind resolves each child by id and throws on the first one that is absent, so a
 * returned instance never has a null field.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;

public final class ActivitySplashBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout guideView;

  @NonNull
  public final AppCompatImageView ivGuideLogo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout guideView, @NonNull AppCompatImageView ivGuideLogo,
      @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.ivGuideLogo = ivGuideLogo;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater. Passing parent here still
    // sizes the root from the parent's layout params. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // code after the block reports that id.
    missingId: {
      id = R.id.guide_view;
      FrameLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_guide_logo;
      AppCompatImageView ivGuideLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, guideView, ivGuideLogo, ivLogo,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
