/*
 * Handles the store coupon fragment result by reloading seller metadata through the fragment's
 * view model; any other request key is ignored.
 */
package storedetail

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment

class CouponResultListener(
    private val fragment: StoreDetailFragment,
) : (String, Bundle) -> Unit {

    // 요청키 : 스토어 쿠폰
    // 결과키 : (Bundle 키 없음)
    override fun invoke(requestKey: String, bundle: Bundle) {
        when(requestKey) {
            "request_key_store_coupon" -> {
                val viewModel = fragment.viewModel
                // The reload runs in viewModelScope, so clearing the view model cancels it, and
                // the coroutine scope is passed to getSellersMeta.
                viewModel.viewModelScope.launch {
                    viewModel.getSellersMeta(this)
                }
            }
        }
    }
}
