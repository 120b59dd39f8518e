/*
 * Chooses its behavior by branch. Branch 0 returns target as CategoryData. Branch 1 passes the Int
 * argument to the ZoomImageView callback, if one is set. Branch 2 returns the result of
 * CartCouponData.copy(). Any other branch forwards the Pair argument to
 * OrderFragment.handleViewModelResult. A target or argument of the wrong type throws at the cast.
 */
package newproduct

import cart.CartCouponData
import app.filter.ZoomImageView
import brandi.response.CategoryData
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

internal class MultiActionReducer(
    private val branch: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (this.branch) {
        0 -> this.target as CategoryData
        1 -> { val pos = p1 as Int; (this.target as ZoomImageView).callback?.invoke(pos); Unit }
        2 -> {
            val ref = this.target as CartCouponData
            val snapshot = ref.copy()
            snapshot
        }
        else -> { val frag = this.target as OrderFragment; val pair = p1 as Pair<*, *>; frag.handleViewModelResult(pair) }
    }
}
