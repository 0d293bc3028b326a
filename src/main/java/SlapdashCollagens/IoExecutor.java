/*
 * Returns the utility library's IO thread pool, which all callers share.
 */
package SlapdashCollagens;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.Executor;

/**
 * 网络 IO 线程池
 */
public class IoExecutor {
    public static Executor get() {
        return ThreadUtils.getIoPool();
    }
}
