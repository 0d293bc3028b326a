/*
 * Key-value storage for the ad SDK in the private ad_sdk_kv preferences of the application
 * context. Numbers are stored directly, and objects are stored as Gson JSON and read back into a
 * given class.
 */
package InsulinPatagiate;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.base.app.BaseApplication;
import com.google.gson.Gson;

/**
 * 广告 SDK 的键值存储（SharedPreferences，对象以 JSON 保存）
 */
public class AdSdkStorage {

    private static SharedPreferences sp() {
        return BaseApplication.ContextHolder.appContext().getSharedPreferences("ad_sdk_kv", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /** commit 为 true 时同步写入 */
    public static void putObject(String key, Object value, boolean commit) {
        // A null value is saved as the JSON text null, which getObject turns back into def.
        SharedPreferences.Editor editor = sp().edit().putString(key, new Gson().toJson(value));
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static <T> T getObject(String key, T def, Class<T> clazz) {
        String json = sp().getString(key, null);
        if (json == null) {
            return def;
        }
        // If the stored string is not valid JSON for clazz, fromJson throws to the caller.
        T value = new Gson().fromJson(json, clazz);
        return value == null ? def : value;
    }
}
