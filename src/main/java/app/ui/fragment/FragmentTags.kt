package app.ui.fragment

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * A tag for a dialog this fragment opens, also used as the key of the dialog's fragment result.
 * The random part keeps two fragments of the same class from sharing a key.
 */
fun Fragment.uniqueTag(): String {
    return this::class.java.simpleName + " " + UUID.randomUUID().toString()
}
