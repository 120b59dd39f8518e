/*
 * Kind 1 casts the input to a nullable KeywordResult and returns null. Every other kind returns an
 * empty list.
 */
package app.dialog.filter

import brandi.response.KeywordResult

class ValueSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> emptyList<Any?>()
        1 -> {
            p as KeywordResult?
            null
        }
        else -> emptyList<Any?>()
    }
}
