/*
 * Click handler that hands a stored coupon and flag, plus two stored callbacks, to an optional
 * handler function.
 */
package app.category3

import brandi.response.CouponModels
import util.isAnyNull

class CouponTargetAction(
    private val selfReg: ((CouponModels.Coupon, Boolean, (String, Any?) -> Unit, (String, Any?) -> Unit) -> Unit)?,
    private val fieldDisposable: ((String, Any?) -> Unit)?,
    private val kvcDisposable: ((String, Any?) -> Unit)?,
    private val propagateDiff: CouponModels.Coupon,
    private val toDisplayGroupByFilter: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Runs the handler only when it and both callbacks are present.
        val shouldNotify = arrayOf<Any?>(selfReg, fieldDisposable, kvcDisposable)
        if (!isAnyNull(null, *shouldNotify)) {
            // The callbacks go in the reverse of constructor order: kvcDisposable third,
            // fieldDisposable fourth.
            selfReg!!(propagateDiff, toDisplayGroupByFilter, kvcDisposable!!, fieldDisposable!!)
        }
    }
}
