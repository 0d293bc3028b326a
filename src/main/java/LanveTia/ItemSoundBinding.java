/*
 * Row binding for item_sound: bind checks cover, icon and title in that order and keeps them with
 * the ConstraintLayout root. Code that fills a row then needs no repeated findViewById calls.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;

/**
 * Holds the views of one item_sound row: cover, title and the VIP / ad badge.
 */
public final class ItemSoundBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public ItemSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the view gets the parent's layout params but is left for the
    // caller to add.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the checks; for example, a missing icon throws naming icon even
    // if title is missing too.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must still be a ConstraintLayout.
      return new ItemSoundBinding((ConstraintLayout) rootView, cover, icon, title);
    }
    // Turns the failing id into its package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
