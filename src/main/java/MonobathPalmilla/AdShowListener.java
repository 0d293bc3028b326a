package MonobathPalmilla;

/**
 * 广告展示监听：按需覆写。参数依次为广告 id、广告来源、广告 key（或场景）
 */
public class AdShowListener {

    /** 点击 */
    public void onAdClicked(String id, String source, String key) {
    }

    /** 点击，area：1 图片，2 按钮 */
    public void onAdAreaClicked(String id, String source, String key, int area) {
    }

    /** 关闭 */
    public void onAdClosed(String id, String source, String key) {
    }

    /** 展示 */
    public void onAdShown(String id, String source, String key) {
    }
}
