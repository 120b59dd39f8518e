/*
 * Ignores the given list and always returns a new empty list.
 */
package app.coupon

class ListStateReceiver : (List<*>) -> Any {
    override fun invoke(p1: List<*>): Any = emptyList<Any?>()
}
