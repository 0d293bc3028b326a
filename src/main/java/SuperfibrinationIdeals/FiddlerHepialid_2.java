package SuperfibrinationIdeals;

/**
 * 推送广告页的 Intent 参数
 */
public class FiddlerHepialid_2 {

    /** TelsaVioSplashPushBean 的 extra key */
    public static final String VaporographKolsun = "extra_key_telsavio_splash_push_bean";
}
