/*
 * Fragment result callback that reads a coupon list from the bundle under "coupons" and stores it
 * on the currently loaded product info. It then redraws the coupon section and starts a product
 * refresh in the view model's scope. Nothing happens when the list is absent or no product info is
 * loaded.
 */
package app.page.product_epoxy_frag

import brandi.response.CouponModels.Coupon
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import kotlinx.coroutines.async
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

class CouponResultListener(private val fragment: ProductFragment2) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        AppLogger.debug("setFragmentResultListener $requestKey $bundle")
        val coupons = bundle.getParcelableArrayList<Coupon>("coupons")
        coupons?.let {
            fragment.viewModel.productInfoLive.value?.apply {
                this.coupons = it
                fragment.renderCoupon()
                // The `Deferred` from `async` is never awaited, so `invoke` returns while the
                // refresh is still running.
                fragment.viewModel.viewModelScope.async { ReqProductsRefreshCoroutine(fragment.viewModel)() }
            }
        }
    }
}
