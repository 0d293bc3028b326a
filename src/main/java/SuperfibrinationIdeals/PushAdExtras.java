package SuperfibrinationIdeals;

/**
 * 推送广告页的 Intent 参数
 */
public class PushAdExtras {

    /** TelsaVioSplashPushBean 的 extra key */
    public static final String EXTRA_SPLASH_PUSH_BEAN = "extra_key_telsavio_splash_push_bean";
}
