/*
 * Inflates the activity_sound_category_detail layout and holds its root ConstraintLayout with a
 * FrameLayout, a plain View, a CloseImageView and a RecyclerView. The no-parent inflate delegates
 * to the three-argument one, which hands the inflated root to bind. bind resolves the four
 * children by ID and either returns the holder or throws, naming the first one it could not find.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.velretix.tricktrack.aos.R;
import com.velretix.tricktrack.aos.widget.CloseImageView;

public final class SoundCategoryDetailBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerAdContainer;

    @NonNull
    public final View bgView;

    @NonNull
    public final CloseImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    public SoundCategoryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerAdContainer, @NonNull View bgView,
            @NonNull CloseImageView closeButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.bgView = bgView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached,
        // so the caller is responsible for attaching getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the return value is this layout's root, not
        // parent.
        View root = inflater.inflate(R.layout.activity_sound_category_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundCategoryDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Lookup order is banner_ad_container, bg_view, close_button, recycler_view. id is set
        // before each lookup, so a break reports exactly the view that was not found.
        missingId: {
            id = R.id.banner_ad_container;
            FrameLayout bannerAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerAdContainer == null) {
                break missingId;
            }

            id = R.id.bg_view;
            // No cast is needed because the field is a plain View, so any view type declared under
            // bg_view is accepted and only its absence fails.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.close_button;
            CloseImageView closeButton = (CloseImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level element to be a ConstraintLayout;
            // any other type throws ClassCastException here.
            return new SoundCategoryDetailBinding((ConstraintLayout) rootView, bannerAdContainer,
                    bgView, closeButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
