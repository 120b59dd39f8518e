/*
 * Stores values under an intent key as Gson JSON strings and reads them back by parsing, despite
 * the Parcelable bound. The getters only work on extras written by putParcelableExtra or otherwise
 * stored as JSON strings.
 */
package app.util

import android.content.Intent
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.getParcelableArrayListExtra(key: String, clazz: Class<T>): ArrayList<T>? {
    return if (hasExtra(key)) {
        // Parameterized type ArrayList<clazz>
        val type: Type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        // If the key holds no string, getStringExtra returns null, and Gson turns that into a null
        // result.
        Gson().fromJson(getStringExtra(key), type)
    } else {
        null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.getParcelableExtra(key: String, clazz: Class<T>): T? {
    return if (hasExtra(key)) {
        Gson().fromJson(getStringExtra(key), clazz)
    } else {
        null
    }
}

fun <T : Parcelable> Intent.putParcelableExtra(key: String, value: T?) {
    // A null value writes nothing, so the getters later find no key and return null.
    if (value != null) {
        this.putExtra(key, Gson().toJson(value))
    }
}
