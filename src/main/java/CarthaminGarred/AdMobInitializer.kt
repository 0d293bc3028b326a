/*
 * Starts the AdMob SDK at most once per process, then always runs the optional callback.
 */
package CarthaminGarred

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * 广告 SDK (AdMob) 初始化，只执行一次；callback 为 null 时不回调
 */
object AdMobInitializer {
    private var initialized = false

    fun initialize(context: Context, callback: (() -> Unit)?) {
        if (!initialized) {
            // The flag is set before the SDK call, so repeat calls skip the SDK call even if the
            // first attempt threw.
            initialized = true
            MobileAds.initialize(context)
        }
        callback?.invoke()
    }
}
