package MonobathPalmilla;

import android.content.Context;

/**
 * 广告平台加载监听
 */
public interface AdLoadListener {

    /** 加载成功 */
    void onAdLoaded(Context context, PoppyfishesMalabar.LoadedAdInfo ad, String unitName, int weight);
}
