/*
 * Returns a value chosen by kind from the captured object: the Update state's value, the stored
 * coupon guide visibility flag, or the captured list itself.
 */
package app.dialog.filter

import app.store.coupon.StoreCouponViewModel

class CouponGuideLambda(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val state = captured as FilterIntent.Update
            state.value
        }
        1 -> {
            val viewModel = captured as StoreCouponViewModel
            // Reads true when the preference was never written.
            viewModel.session().settings().preferences.getBoolean("is_store_coupon_guide_visible", true)
        }
        else -> {
            val list = captured as List<*>
            list
        }
    }
}
