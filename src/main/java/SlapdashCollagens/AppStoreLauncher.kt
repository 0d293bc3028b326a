/*
 * Opens a store listing through the market scheme and, if no activity handles it, retries with the
 * Play web URL; a failure there is silently dropped. NEW_TASK lets a non-Activity Context start
 * either intent.
 */
package SlapdashCollagens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打开应用商店详情页（没有商店时用浏览器打开）
 */
object AppStoreLauncher {
    @JvmStatic
    fun openAppDetails(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
