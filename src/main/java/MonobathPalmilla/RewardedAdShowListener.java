package MonobathPalmilla;

/**
 * 激励广告展示监听
 */
public class RewardedAdShowListener extends AdShowListener implements AdSource {

    /** 展示（曝光） */
    public void onAdImpression(String id, String source, String key) {
    }

    /** 获得奖励 */
    public void onUserEarnedReward(String id, String source, String key) {
    }

    /** 关闭，带关闭方式 */
    public void onAdClosedWithType(String id, String source, String key, int dismissType, String type) {
    }
}
