/*
 * Reads a whole asset file as UTF-8 text, and any failure, such as a missing file, yields an empty
 * string.
 */
package SlapdashCollagens

import android.content.Context

/**
 * 读取 assets 文件，失败返回空串
 */
object AssetReader {
    @JvmStatic
    fun readText(context: Context, name: String): String =
        runCatching { context.assets.open(name).bufferedReader().use { it.readText() } }.getOrDefault("")
}
