/*
 * Stores one boolean under the given key through commit(), which writes synchronously; its success
 * result is dropped.
 */
package app.base;

import android.content.SharedPreferences;

public final class BooleanPrefs {
    public static final void savePrefBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }
}
