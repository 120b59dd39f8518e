/*
 * Reacts to a result bundle. Only when the bundle holds isResult set to true does it refresh both
 * the fragment's main and secondary view models, whatever code the stored coupon error carries.
 */
package app.order2

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import app.model.Result

class CouponResultHandler(
    private val couponInfo: Pair<Result.Error<*>, Int?>,
    private val fragment: OrderFragment
): (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            when (couponInfo.first.code?.toInt()) {
                else -> fragment.run {
                    viewModel.refresh()
                    secondaryViewModel.refresh()
                }
            }
        }
    }
}
