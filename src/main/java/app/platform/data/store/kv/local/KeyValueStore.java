/*
 * Wraps one private SharedPreferences file as a shared string store; init must run before
 * getString or putString, which otherwise hit a null preferences field.
 */
package app.platform.data.store.kv.local;

import android.content.Context;
import android.content.SharedPreferences;

/** 本地键值存储，保存在 SharedPreferences 中 */
public final class KeyValueStore {

    public static final KeyValueStore INSTANCE = new KeyValueStore();

    public SharedPreferences preferences;

    /** 应用启动时调用 */
    public void init(Context context) {
        preferences = context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    /** 没有保存时返回 null */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** value 为 null 时删除该键 */
    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background.
        preferences.edit().putString(key, value).apply();
    }
}
