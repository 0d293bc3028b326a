/*
 * Static helpers over Glide. Each starts a request for a URL, tied to the lifecycle of the given
 * Context, and either shows the image in an ImageView or only fetches it into cache.
 */
package PhilologicallyMarkaz;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * 广告图片加载（Glide）
 */
public class AdImageLoader {

    /** 加载圆角图片 */
    public static void loadRoundedImage(Context context, ImageView view, String url, int radiusPx) {
        RequestBuilder<?> builder = Glide.with(context).load(url);
        // A radius of zero or less skips the transform, so the image is shown with square corners.
        if (radiusPx > 0) {
            builder = builder.transform(new RoundedCorners(radiusPx));
        }
        builder.into(view);
    }

    /** 带占位图与监听加载 */
    @SuppressWarnings("unchecked")
    public static void loadWithPlaceholder(Context context, ImageView view, String url, int placeholderRes, RequestListener listener) {
        // The listener is a raw RequestListener, hence the unchecked suppression. It receives the
        // success and failure callbacks of this request only.
        Glide.with(context).load(url).placeholder(placeholderRes).listener(listener).into(view);
    }

    /** 预加载，diskCache 为 true 时缓存原图与结果 */
    public static void preload(Context context, String url, boolean diskCache) {
        RequestBuilder<?> builder = Glide.with(context).load(url);
        // Without diskCache the request keeps Glide's default disk cache strategy.
        if (diskCache) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // preload fetches and decodes without a target, so a later load of the same URL with
        // matching options can be served from cache.
        builder.preload();
    }
}
