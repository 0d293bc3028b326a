/*
 * Creates full-screen native ad views from one layout and binds a NativeAd to them. Callers first
 * choose dark or light styling, where isDarkStyle reads the system night mode. They then create a
 * view with or without the store line and bind it. bindStoreAdView fills the store text and
 * delegates to bindAdView, which fills the text and icon, registers the asset views and attaches
 * the ad last.
 */
package TapestryDeprival;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.base.app.BaseApplication;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velretix.tricktrack.aos.R;

/**
 * 全屏原生广告视图的创建与绑定
 */
public class NativeAdViewBuilder {

    /** 系统深色模式时使用深色样式 */
    public boolean isDarkStyle(NativeAd nativeAd) {
        // uiMode is masked to its night bits, so only UI_MODE_NIGHT_YES counts as dark; NO and
        // UNDEFINED give false.
        int night = BaseApplication.ContextHolder.appContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** 有应用商店信息的广告视图 */
    public NativeAdView createStoreAdView(Context context, boolean dark) {
        return inflate(context, dark);
    }

    public void bindStoreAdView(NativeAd nativeAd, NativeAdView adView, boolean dark) {
        TextView store = adView.findViewById(R.id.native_ad_store);
        store.setText(nativeAd.getStore());
        bindAdView(nativeAd, adView);
    }

    /** 无应用商店信息的广告视图 */
    public NativeAdView createAdViewWithoutStore(Context context, boolean dark) {
        NativeAdView adView = inflate(context, dark);
        // The store view stays in the layout, only hidden and left empty.
        adView.findViewById(R.id.native_ad_store).setVisibility(View.GONE);
        return adView;
    }

    /** 绑定标题、正文、按钮与图标 */
    public void bindAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.native_ad_headline);
        TextView body = adView.findViewById(R.id.native_ad_body);
        TextView action = adView.findViewById(R.id.native_ad_action);
        ImageView icon = adView.findViewById(R.id.native_ad_icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        action.setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            // A missing icon hides the view instead of leaving an empty image.
            icon.setVisibility(View.GONE);
        }
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setIconView(icon);
        // This is called after every asset view is registered, so the ad SDK knows which views
        // belong to the ad.
        adView.setNativeAd(nativeAd);
    }

    private NativeAdView inflate(Context context, boolean dark) {
        NativeAdView adView = new NativeAdView(context);
        // attachToRoot is true, so the layout's views sit inside adView and findViewById on adView
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.native_ad_content, adView, true);
        // Light mode keeps the layout's own colours. Dark mode recolours only the background,
        // headline and body.
        if (dark) {
            adView.setBackgroundColor(Color.BLACK);
            ((TextView) adView.findViewById(R.id.native_ad_headline)).setTextColor(Color.WHITE);
            ((TextView) adView.findViewById(R.id.native_ad_body)).setTextColor(Color.LTGRAY);
        }
        return adView;
    }
}
