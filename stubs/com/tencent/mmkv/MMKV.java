// Stand-in for Tencent MMKV: the key-value store kept in the app's SharedPreferences file "mmkv.default" (MMKV's native library cannot load on this host).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * {@link #initialize} must run before {@link #defaultMMKV()}. Values are written synchronously.
 */
public class MMKV {

    private static final String DEFAULT_NAME = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Sets the store up for the app. */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
    }

    /** The app's default store. */
    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            // Without initialize this throws NullPointerException, where MMKV throws
            // IllegalStateException.
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Stores a boolean; returns whether it was written. */
    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    /** The stored boolean, or {@code defaultValue} when the key has none. */
    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
