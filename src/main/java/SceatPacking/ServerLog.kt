/*
 * Writes any value's toString to the debug log; a null value prints as "null".
 */
package SceatPacking

import android.util.Log

/**
 * 服务器返回信息的日志
 */
object ServerLog {
    fun record(msg: Any?) {
        Log.d("ServerLog", msg.toString())
    }
}
