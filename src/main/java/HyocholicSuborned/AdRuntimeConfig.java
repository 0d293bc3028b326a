/*
 * Static ad-SDK settings; appVersionCode is computed once, when the class is first loaded.
 */
package HyocholicSuborned;

import com.bribeza.base.app.BaseApplication;

/**
 * 广告 SDK 运行配置
 */
public class AdRuntimeConfig {

    /** 当前应用版本号 */
    public static int appVersionCode = versionCode();

    /** 测试模式：使用 Google 测试广告位且不应用云端配置；正式包关闭 */
    public static boolean testMode = false;

    private static int versionCode() {
        try {
            android.content.Context context = BaseApplication.ContextHolder.appContext();
            // The int cast keeps only the low 32 bits, and any failure, including a missing
            // context, yields 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Throwable t) {
            return 0;
        }
    }
}
