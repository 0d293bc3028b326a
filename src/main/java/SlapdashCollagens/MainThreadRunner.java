/*
 * Passes a Runnable to ThreadUtils so that it runs on the Android main thread.
 */
package SlapdashCollagens;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * 主线程执行
 */
public class MainThreadRunner {
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
