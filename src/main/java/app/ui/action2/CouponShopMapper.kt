/*
 * Ignores its argument and returns an empty list for kind 0, or an empty string for any other
 * kind.
 */
package app.ui.action2

class CouponShopMapper(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                emptyList<Any>()
            }
            else -> {
                ""
            }
        }
    }
}
