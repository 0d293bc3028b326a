/*
 * Inflates the fragment_mine layout and holds fourteen of its child views plus the root
 * ConstraintLayout as public final fields, so callers reach each view without their own
 * findViewById calls. inflate builds the tree and passes the root to bind. bind looks up every
 * child by ID in a fixed sequence and constructs the holder only once all fourteen are found;
 * otherwise it throws, naming the first absent ID.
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
import androidx.viewbinding.ViewBindings;

import com.velretix.tricktrack.aos.R;

public final class FragmentMineBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final AppCompatImageView backButton1;

    @NonNull
    public final AppCompatImageView backButton2;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivMy;

    @NonNull
    public final FrameLayout privacyButton;

    @NonNull
    public final FrameLayout rateUsButton;

    @NonNull
    public final FrameLayout termUseButton;

    @NonNull
    public final AppCompatTextView tvVersion;

    @NonNull
    public final FrameLayout unlockButton;

    @NonNull
    public final ConstraintLayout unlockView;

    @NonNull
    public final FrameLayout versionButton;

    @NonNull
    public final ConstraintLayout vipView;

    /**
     * Arguments are positional and many share a type: six FrameLayouts, four AppCompatImageViews
     * and three ConstraintLayouts counting the root. The compiler therefore cannot catch two
     * swapped arguments, and this order must match the call at the end of bind.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionLayout, @NonNull AppCompatImageView backButton1,
            @NonNull AppCompatImageView backButton2, @NonNull FrameLayout flHead,
            @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivMy,
            @NonNull FrameLayout privacyButton, @NonNull FrameLayout rateUsButton,
            @NonNull FrameLayout termUseButton, @NonNull AppCompatTextView tvVersion,
            @NonNull FrameLayout unlockButton, @NonNull ConstraintLayout unlockView,
            @NonNull FrameLayout versionButton, @NonNull ConstraintLayout vipView) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.backButton1 = backButton1;
        this.backButton2 = backButton2;
        this.flHead = flHead;
        this.ivBanner = ivBanner;
        this.ivMy = ivMy;
        this.privacyButton = privacyButton;
        this.rateUsButton = rateUsButton;
        this.termUseButton = termUseButton;
        this.tvVersion = tvVersion;
        this.unlockButton = unlockButton;
        this.unlockView = unlockView;
        this.versionButton = versionButton;
        this.vipView = vipView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the fragment_mine root itself instead of
        // parent. A non-null parent still lends its layout params type to the root, which keeps
        // the root's width and height attributes in effect.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // This branch is taken only when attachToParent is true, and parent must then be
            // non-null or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Each step assigns id before its lookup, so breaking out leaves id on the view that
        // failed. Lookups follow the sequence from action_layout through vip_view. If
        // rate_us_button and tv_version are both absent, the error names rate_us_button because
        // the search stops at the first miss.
        missingId: {
            id = R.id.action_layout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.back_button1;
            AppCompatImageView backButton1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton1 == null) {
                break missingId;
            }

            id = R.id.back_button2;
            AppCompatImageView backButton2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton2 == null) {
                break missingId;
            }

            id = R.id.fl_head;
            FrameLayout flHead = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_my;
            AppCompatImageView ivMy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMy == null) {
                break missingId;
            }

            id = R.id.privacy_button;
            FrameLayout privacyButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.rate_us_button;
            FrameLayout rateUsButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rateUsButton == null) {
                break missingId;
            }

            id = R.id.term_use_button;
            FrameLayout termUseButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (termUseButton == null) {
                break missingId;
            }

            id = R.id.tv_version;
            AppCompatTextView tvVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.unlock_button;
            FrameLayout unlockButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }

            id = R.id.unlock_view;
            // unlock_view, like vip_view below, is cast to ConstraintLayout. If the layout
            // declares a different type under that ID, the cast throws ClassCastException, which
            // the null check after it does not catch.
            ConstraintLayout unlockView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (unlockView == null) {
                break missingId;
            }

            id = R.id.version_button;
            FrameLayout versionButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (versionButton == null) {
                break missingId;
            }

            id = R.id.vip_view;
            ConstraintLayout vipView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipView == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list, and same-typed views are
            // interchangeable to the compiler, so reordering either side silently binds the wrong
            // views. rootView is cast to ConstraintLayout, so the layout's top-level element must
            // be one.
            return new FragmentMineBinding((ConstraintLayout) rootView, actionLayout, backButton1,
                    backButton2, flHead, ivBanner, ivMy, privacyButton, rateUsButton, termUseButton,
                    tvVersion, unlockButton, unlockView, versionButton, vipView);
        }
        // id still holds the first failing lookup, and getResourceName gives its package:type/name
        // form. If fl_head is missing, for example, the message ends in id/fl_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
