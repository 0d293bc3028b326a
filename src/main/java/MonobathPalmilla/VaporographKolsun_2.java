package MonobathPalmilla;

import android.content.Context;

/**
 * 广告平台加载监听
 */
public interface VaporographKolsun_2 {

    /** 加载成功 */
    void onAdLoaded(Context context, PoppyfishesMalabar.VaporographKolsun_2 ad, String unitName, int weight);
}
