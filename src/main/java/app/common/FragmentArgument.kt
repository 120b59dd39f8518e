package app.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property read from its arguments under key on each access. The arguments must be set
 * (requireArguments throws otherwise), and the stored value must have the property's type; a
 * missing key reads as null, which fails for a non-null type.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.requireArguments().get(key) as T }

/**
 * A fragment property kept in its arguments under key: reads give defaultValue while the key is
 * absent (or the fragment has no arguments), writes store the value there, creating the arguments
 * when needed.
 */
class FragmentArgument<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments ?: return defaultValue
        return if (args.containsKey(key)) args.get(key) as T else defaultValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putAll(bundleOf(key to value))
    }
}
