package app.common

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment property read from its arguments under key on each access. The arguments must be set
 * (requireArguments throws otherwise), and the stored value must have the property's type; a
 * missing key reads as null, which fails for a non-null type.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.requireArguments().get(key) as T }
