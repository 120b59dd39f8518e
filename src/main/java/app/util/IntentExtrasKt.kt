package app.util

import android.content.Intent
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.internal.b_2
import java.lang.reflect.Type
import qj.a_2

/**
 * Despite the name, the extra is read as a Gson JSON string, so only values written by
 * putParcelableExtra decode.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.getParcelableArrayListExtra(key: String, clazz: Class<T>): ArrayList<T>? {
    return if (hasExtra(key)) {
        // Parameterized type ArrayList<clazz>
        val type: Type = a_2<Any>(b_2.b_3(null, ArrayList::class.java, arrayOf<Type>(clazz))).b
        Gson().fromJson(getStringExtra(key), type)
    } else {
        null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.getParcelableExtra(key: String, clazz: Class<T>): T? {
    return if (hasExtra(key)) {
        Gson().b(clazz, getStringExtra(key))
    } else {
        null
    }
}

fun <T : Parcelable> Intent.putParcelableExtra(key: String, value: T?) {
    // A null value leaves any existing extra in place.
    if (value != null) {
        this.putExtra(key, Gson().toJson(value))
    }
}
