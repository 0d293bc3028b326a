/*
 * Inflates the fragment_home layout and holds its root ConstraintLayout, three image views and a
 * TopFadeEdgeVerRecyclerView in final fields. inflate builds the view tree and hands its root to
 * bind. bind finds each required child by ID and either returns the filled holder or throws,
 * naming the first child it could not find.
 */
package LanveTia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;
import com.velretix.tricktrack.aos.widget.TopFadeEdgeVerRecyclerView;

public final class FragmentHomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final AppCompatImageView proButton;

    @NonNull
    public final TopFadeEdgeVerRecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView settingButton;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView proButton,
            @NonNull TopFadeEdgeVerRecyclerView recyclerView,
            @NonNull AppCompatImageView settingButton) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.proButton = proButton;
        this.recyclerView = recyclerView;
        this.settingButton = settingButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned view is the fragment_home
        // root rather than parent. A non-null parent still supplies layout params, which keeps the
        // root's own width and height attributes in effect.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true, so parent must be non-null in
            // that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Lookups run iv_title, pro_button, recycler_view, setting_button, and id is set before
        // each one. If pro_button and setting_button are both absent, the search stops at
        // pro_button and the error names it.
        missingId: {
            id = R.id.iv_title;
            AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.pro_button;
            AppCompatImageView proButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (proButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The child with this ID must be a TopFadeEdgeVerRecyclerView or a subclass of it. A
            // plain RecyclerView under this ID passes the lookup but throws ClassCastException
            // here, not the NullPointerException below.
            TopFadeEdgeVerRecyclerView recyclerView = (TopFadeEdgeVerRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.setting_button;
            AppCompatImageView settingButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, ivTitle, proButton,
                    recyclerView, settingButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
