/*
 * Supplies the color resource id for the ad page status bar.
 */
package AsporogenicBoy;

import com.velretix.tricktrack.aos.R;

/**
 * 广告页面主题
 */
public class AppTheme {

    /** 状态栏颜色资源 */
    public static int statusBarColor() {
        return R.color.ad_status_bar;
    }
}
