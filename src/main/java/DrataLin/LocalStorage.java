/*
 * Stores string values in preferences files chosen from the key itself, so read and save with the
 * same key always use the same file. Failures, including a null context or an empty key, become
 * null or false instead of exceptions.
 */
package DrataLin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 局部缓存
 */
public class LocalStorage {

    public static SharedPreferences getPreferences(Context context, String key) throws Throwable{
        if (context == null) {
            return null;
        }
        // 缓存配置
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // 分割符
        String[] keys = key.split("_");
        // The file comes from the second '_' segment: "user_token_x" uses base_storage_token, and
        // a key without '_' uses base_storage_common.
        String name = keys.length > 1 ? "base_storage_" + keys[1] : "base_storage_common";
        // split drops trailing empty segments but keeps inner ones: "abc_" uses
        // base_storage_common, "_abc" uses base_storage_abc, and "a__b" uses base_storage_ with an
        // empty suffix.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 读取缓存
     *
     * @param context 上下文对象
     * @param key     缓存key
     * @return
     */
    public static <T> T read(Context context, String key) {
        try {
            // A null context or empty key makes the helper return null, so this throws and the
            // catch returns null. Values are read as strings, so T must be String.
            return (T) getPreferences(context, key).getString(key, null);
        }catch (Throwable t){
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 保存缓存
     *
     * @param context 上下文对象
     * @param key     缓存key
     * @param value   缓存值
     * @return
     */
    public static <T> boolean save(Context context, String key, T value) {
        try {
            // String.valueOf stores a null value as "null". commit writes synchronously and
            // returns false if the write fails.
            return getEditor(context, key).putString(key, String.valueOf(value)).commit();
        }catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    public static SharedPreferences.Editor getEditor(Context context, String key) throws Throwable{
        // If getPreferences returns null, edit throws NullPointerException, which save catches and
        // reports as false.
        return getPreferences(context, key).edit();
    }
}
