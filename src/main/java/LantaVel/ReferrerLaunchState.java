/*
 * Keeps per-process launch facts backed by the cache: a persisted launch counter and a comparison
 * of the current referrer status with the last stored one. Static flags make recordStatus and
 * incrementLaunchCount run only once per process. isFirstLaunch is false until
 * incrementLaunchCount has run.
 */
package LantaVel;

import CalappaBirma.BaseCache;

import android.content.Context;

public class ReferrerLaunchState {
    public static boolean handled;
    public static boolean counted;
    public static boolean improved;
    public static int launchCount;


    /**
     * For example, stored 2 and new 3 gives improved true, while stored 0 gives false. The new
     * status is stored either way.
     */
    public static void recordStatus(int skipStatus) {
        if (handled) {
            return;
        }

        handled = true;
        String key = CalappaBirma.InstallCacheKeys.KEY_REFERRER_LAST_STATUS;
        int result = BaseCache.getInt(key, 0);
        if (result > 0) {
            if (skipStatus > result) {
                improved = true;
            } else {
                improved = false;
            }
        } else {
            improved = false;
        }

        BaseCache.put(key, skipStatus);
    }

    public static void notifyIfFirstLaunch(Context context) {
        if (isFirstLaunch()) {
            ConstrainsCountersignal.InstallReporter.reportFirstLaunch(context);
        }
    }



    public static void incrementLaunchCount() {
        if (counted) {
            return;
        }

        counted = true;
        launchCount = BaseCache.getInt(CalappaBirma.InstallCacheKeys.KEY_LAUNCH_COUNT, 0) + 1;
        BaseCache.put(CalappaBirma.InstallCacheKeys.KEY_LAUNCH_COUNT, launchCount);
    }

    public static boolean isFirstLaunch() {
        return launchCount == 1;
    }

}
