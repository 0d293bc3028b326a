/*
 * Two view helpers: one debounces clicks by storing the last click time on the view, and the other
 * scales the view down while it is pressed.
 */
package RatemeterSquinancy

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.velretix.tricktrack.aos.R

/**
 * 点击辅助：防止快速重复点击，按下时的缩放反馈
 */
object ClickHelper {
    private const val INTERVAL = 500L

    /** 同一个 View 在 500ms 内再次点击返回 true */
    fun isFastClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(R.id.trick_click_time) as? Long
        // The time is stored on every call, whether or not the click counts. Taps at 0, 400 and
        // 800 ms therefore give false, true, true, and rapid tapping keeps being rejected until
        // there is a 500 ms gap.
        view.setTag(R.id.trick_click_time, now)
        return last != null && now - last in 0 until INTERVAL
    }

    /** 按下缩小、松开恢复；不消费事件，点击照常触发 */
    @SuppressLint("ClickableViewAccessibility")
    fun addPressFeedback(view: View, enable: Boolean = true) {
        // Disabling clears any touch listener on the view, not only one set here.
        if (!enable) {
            view.setOnTouchListener(null)
            return
        }
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80L).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
            }
            false
        }
    }
}
