/*
 * Returns false for kind 0 and Unit for every other kind, whatever the input.
 */
package app.coupon

class BooleanMapper(private val kind: Int): (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> false
        else -> Unit
    }
}
