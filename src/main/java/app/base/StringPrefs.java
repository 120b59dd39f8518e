/*
 * Stores one string under the given key through commit(), which writes synchronously; its success
 * result is dropped.
 */
package app.base;

import android.content.SharedPreferences;

public final class StringPrefs {
    public static final void savePrefString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }
}
