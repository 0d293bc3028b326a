/*
 * Shows a self-served push ad whose bean arrives as a serializable intent extra. onCreate runs
 * readIntent, inflateLayout and populateViews in that order: readIntent fills the layout list,
 * reads the bean and reports the show, inflateLayout picks a layout and binds its views, and
 * populateViews fills those views from the bean. Image and button clicks report the clicked area,
 * build a click URL carrying the layout's size code, open it and finish; the close button only
 * finishes. onDestroy stops the light sweep and reports the close for any shown bean.
 */
package com.telsavio.telsavio.ad.ui.activity;

import com.bumptech.glide.request.target.Target;

import com.velretix.tricktrack.aos.R;

import PhilologicallyMarkaz.AdImageLoader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-screen ad for a TelsaVioSplashPushBean taken from the intent, drawn in one of three layouts
 * picked at random.
 */
public class TelsaVioAdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound from whichever layout inflateLayout picked, so all three layouts must contain these
     * ids.
     */
    public ImageView placeholderImage, mainImage, logoImage;
    public TextView titleView, subtitleView, rateView;
    public Button actionButton;
    public long startTime;
    /**
     * Index into layoutIds, 0 to 2; it also selects the image URL, corner size and size code in
     * populateViews.
     */
    public int layoutIndex;
    /**
     * Either "m" or "h", sent in the click URL as, for example, "size={h}".
     */
    public String sizeCode;
    public List<Integer> layoutIds;
    public TelsaVioSplashPushBean pushBean;
    /**
     * Null when readIntent found no valid bean or no listener is registered for the key; every
     * report below is then skipped.
     */
    public MonobathPalmilla.AdShowListener tracker;
    // The light sweep repeats with no end, so it is cancelled when the activity is destroyed.
    public ValueAnimator lightAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telsavio_ad_activity);
        // readIntent must come first, since it fills layoutIds that inflateLayout draws from, and
        // inflateLayout binds the views populateViews writes to.
        readIntent();
        inflateLayout();
        populateViews();
        startTime = System.currentTimeMillis();
    }

    public final void populateViews() {
        if (pushBean == null || pushBean.getTelsaVioPushBean() == null) {
            finish();
            return;
        }
        String imageUrl = "";
        int cornerSize = 0;

        // For example, index 1 uses the large image URL, an 11dp corner and code "h"; index 0 uses
        // the mid image, a 16dp corner and "m"; index 2 uses the mid image with an 11dp corner.
        switch (layoutIndex) {
            case 0: {
                imageUrl = pushBean.getTelsaVioPushBean().getMidImgUrl();
                cornerSize = (int) getResources().getDimension(R.dimen.dimen_16dp);
                sizeCode = "m";
                break;
            }
            case 1: {
                imageUrl = pushBean.getTelsaVioPushBean().getImgUrl();
                cornerSize = (int) getResources().getDimension(R.dimen.dimen_11dp);
                sizeCode = "h";
                break;
            }
            case 2: {
                imageUrl = pushBean.getTelsaVioPushBean().getMidImgUrl();
                cornerSize = (int) getResources().getDimension(R.dimen.dimen_11dp);
                sizeCode = "m";
                break;
            }
        }

        // The corner size chosen above rounds only the logo, not the main image.
        AdImageLoader.loadRoundedImage(this, logoImage, pushBean.getTelsaVioPushBean().getLogoUrl(), cornerSize);

        // The placeholder view is hidden only when the image arrives; both callbacks return false,
        // so Glide still delivers the result to the target itself.
        AdImageLoader.loadWithPlaceholder(this, mainImage, imageUrl, R.drawable.app_push_default, new com.bumptech.glide.request.RequestListener() {
            // image ready: swap the placeholder for the loaded image
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                placeholderImage.setVisibility(View.GONE);
                mainImage.setVisibility(View.VISIBLE);
                return false;
            }

            // load failed
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        });

        titleView.setText(pushBean.getTelsaVioPushBean().getPushTitle());

        subtitleView.setText(pushBean.getTelsaVioPushBean().getPushDesc());

        actionButton.setText(pushBean.getTelsaVioPushBean().getBtnDesc());

        rateView.setText(pushBean.getTelsaVioPushBean().getAppRate());
    }

    public final void applyButtonBackground() {
        // -1 means no override, leaving the layout's own button background in place.
        int backgroundRes = AsporogenicBoy.AdButtonStyle.buttonBackgroundRes();
        if (backgroundRes != -1) {
            actionButton.setBackgroundResource(backgroundRes);
        }
    }

    public final void readIntent() {
        if (getIntent() == null) {
            finish();
            return;
        }
        initLayoutIds();
        pushBean = (TelsaVioSplashPushBean) getIntent().getSerializableExtra(SuperfibrinationIdeals.PushAdExtras.EXTRA_SPLASH_PUSH_BEAN);
        if (pushBean != null && pushBean.getTelsaVioPushBean() != null) {
            // The tracker is fetched only after setCurrentKey runs with the key built from
            // platform id and cid.
            SuperfibrinationIdeals.PushAdShowManager.getInstance().setCurrentKey(SuperfibrinationIdeals.PushAdShowManager.getInstance().buildKey(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));
            tracker = SuperfibrinationIdeals.PushAdShowManager.getInstance().getCurrentListener();
            if (tracker != null) {
                // report the show
                tracker.onAdShown(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid());
            }
        } else {
            // A missing bean or inner bean closes the screen without any report.
            finish();
        }
    }

    public final void inflateLayout() {
        Random random = new Random();
        // nextInt(size) returns 0 up to size minus 1, so with three layouts each of 0, 1 and 2 is
        // equally likely.
        layoutIndex = random.nextInt(layoutIds.size());
        // Inflating with a null parent ignores the root's XML layout params; addView then applies
        // the container's defaults.
        View rootView = LayoutInflater.from(getApplicationContext()).inflate(layoutIds.get(layoutIndex), null);
        ViewGroup parent = findViewById(R.id.fl_full_ad_container);
        parent.removeAllViews();
        parent.addView(rootView);
        placeholderImage = rootView.findViewById(R.id.app_push_placeholder_img);
        mainImage = rootView.findViewById(R.id.app_push_main_img);
        logoImage = rootView.findViewById(R.id.app_push_logo);
        titleView = rootView.findViewById(R.id.app_push_title);
        subtitleView = rootView.findViewById(R.id.app_push_subtitle);
        // The light view's parent supplies the sweep width in startLightAnimation.
        View lightView = rootView.findViewById(R.id.encourage_light);
        actionButton = rootView.findViewById(R.id.app_push_action_btn);
        rateView = rootView.findViewById(R.id.tv_app_rate);
        if (pushBean == null) {
            finish();
        }

        // click action
        mainImage.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // The close button only finishes; the close report is sent from onDestroy.
        rootView.findViewById(R.id.app_push_close_btn).setOnClickListener(this);
        View lightParent = (View) lightView.getParent();
        startLightAnimation(lightView, lightParent);
        // Runs after actionButton is bound, which it needs.
        applyButtonBackground();
    }

    public final void initLayoutIds() {
        layoutIds = new ArrayList<>();
        layoutIds.add(0, R.layout.telsavio_full_view_1);
        layoutIds.add(1, R.layout.telsavio_full_view_2);
        layoutIds.add(2, R.layout.telsavio_full_view_3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_push_main_img) {
            try {
                if (tracker != null) {
                    // report the click on the image
                    tracker.onAdAreaClicked(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid(), 1);
                }
                SuperfibrinationIdeals.PushAdShowManager.getInstance().clearCurrentIfMatches(SuperfibrinationIdeals.PushAdShowManager.getInstance().buildKey(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));
                // Both image and button clicks use the "_interstitial_img" tag; only the reported
                // area number tells them apart.
                String reportUrl = SuperfibrinationIdeals.PushAdClickHandler.buildClickUrl("_interstitial_img", pushBean.getTelsaVioPushBean().cid, "size={" + sizeCode + "}");
                SuperfibrinationIdeals.PushAdClickHandler.openClickUrl(TelsaVioAdActivity.this, pushBean.getTelsaVioPushBean(), reportUrl);

            } catch (Exception e) {
            }
            finish();
        } else if (id == R.id.app_push_action_btn) {
            try {
                if (tracker != null) {
                    // report the click on the button
                    tracker.onAdAreaClicked(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid(), 2);
                }
                SuperfibrinationIdeals.PushAdShowManager.getInstance().clearCurrentIfMatches(SuperfibrinationIdeals.PushAdShowManager.getInstance().buildKey(pushBean.getPlatformId(), pushBean.getTelsaVioPushBean().getCid()));
                String reportUrl = SuperfibrinationIdeals.PushAdClickHandler.buildClickUrl("_interstitial_img", pushBean.getTelsaVioPushBean().cid, "size={" + sizeCode + "}");
                SuperfibrinationIdeals.PushAdClickHandler.openClickUrl(TelsaVioAdActivity.this, pushBean.getTelsaVioPushBean(), reportUrl);

            } catch (Exception e) {
            }
            finish();
        } else if (id == R.id.app_push_close_btn) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lightAnimator != null) {
            lightAnimator.cancel();
        }
        // No bean means nothing was shown, so there is no close to report.
        if (pushBean == null) {
            return;
        }
        // This also runs after a click-triggered finish, so a clicked ad is reported as closed
        // too.
        if (tracker != null) {
            // report the close
            tracker.onAdClosed(pushBean.getAdCacheId(), pushBean.getPlatformType(), pushBean.getTelsaVioPushBean().getCid());
        }
    }

    public final void startLightAnimation(View lightView, View lightParent) {
        // The 500 ms delay lets the views be measured before their widths are read; a zero width
        // would make an empty sweep.
        PhilologicallyMarkaz.MainHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closed within the delay: no sweep is started for the destroyed views.
                if (isDestroyed()) {
                    return;
                }
                int lightWidth = lightView.getMeasuredWidth();
                int parentWidth = lightParent.getMeasuredWidth();
                // Example: light 100 px wide, parent 600 px gives -50 to 550, so the light's
                // centre runs from the parent's left edge to its right edge; halving uses integer
                // division, so 101 px gives -50.
                ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("translationX", -lightWidth / 2, parentWidth - lightWidth / 2));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedFraction = (float) animation.getAnimatedValue("translationX");
                        // setX places the view relative to its parent, so the animated value is
                        // used as a position, not added to the current translation.
                        lightView.setX(animatedFraction);

                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The light stays hidden until the first sweep begins.
                        lightView.setVisibility(View.VISIBLE);
                    }

                });
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                valueAnimator.setInterpolator(accelerateDecelerateInterpolator);
                // Each sweep takes 2000 ms and restarts from the left edge, repeating until
                // cancelled.
                valueAnimator.setDuration(2000);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setTarget(lightView);
                valueAnimator.start();
                // Stored so onDestroy can cancel it.
                lightAnimator = valueAnimator;
            }
        }, 500);

    }


}
