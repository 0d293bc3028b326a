/*
 * Inflates the activity_browser layout and gathers its root ConstraintLayout, a close image view,
 * a title text view and a BaseWebView into one holder of final fields. Both inflate overloads end
 * in bind, where the views are looked up by ID, so bind either returns a holder with every view
 * found or throws.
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
import com.bribeza.base.base.BaseWebView;

public final class ActivityBrowserBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final BaseWebView webView;

    public ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView tvTitle,
            @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return parent instead of
        // the inflated root. Parent is still passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed.
        // Lookups run close_button, tv_title, webView, so if tv_title and webView are both absent
        // the error names tv_title.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            BaseWebView webView = (BaseWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityBrowserBinding((ConstraintLayout) rootView, closeButton, tvTitle,
                    webView);
        }
        // getResourceName yields the package:type/name form of id, so the message ends in
        // something like id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
