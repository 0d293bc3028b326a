package IrretrievablyFlapper

import android.content.Context

/**
 * 读取 assets 下的文本文件，失败时返回空串
 */
fun readAsset(context: Context, fileName: String): String =
    runCatching { context.assets.open(fileName).bufferedReader().use { it.readText() } }.getOrDefault("")
