/*
 * Returns an empty value for a state. For kind 0 the state must be a list and an empty list comes
 * back; for any other kind it must be SimilarProductData and a blank one comes back.
 */
package app.bookmark.ui

import app.home.SimilarProductData

class StateSender(
    val kind: Int
) : Function1<Any, Any> {
    /**
     * A state of the wrong type for its kind makes the cast throw ClassCastException.
     */
    override fun invoke(state: Any): Any = when (kind) {
        0 -> {
            state as List<*>
            emptyList<Any>()
        }
        else -> {
            state as SimilarProductData
            SimilarProductData("", null)
        }
    }
}
