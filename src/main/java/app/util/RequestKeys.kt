package app.util

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * A fragment-result request key no other request shares: the fragment's class name and a random
 * UUID, as DialogBuilder.show builds its own.
 */
@JvmName("createRequestKeyOf")
fun Fragment.createRequestKey(): String = javaClass.simpleName + " " + UUID.randomUUID().toString()

/** [Fragment.createRequestKey] for fragment. */
fun createRequestKey(fragment: Fragment): String = fragment.createRequestKey()
