package app.order.compose

import android.os.Bundle
import brandi.response.ProductListData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutEvent
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutFragment

/**
 * Receives the sold-out edit screen's result: when it carries "isResult", the list left after the
 * edit replaces the sold-out list.
 */
class SoldOutResultListener(
    private val fragment: SoldOutFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isResult")) {
            @Suppress("DEPRECATION")
            val productList = bundle.getParcelableArrayList<ProductListData.ProductDataBean>("productList")
            if (productList != null) {
                fragment.viewModel.sendEvent(SoldOutEvent.Event.ProductList(productList))
            }
        }
    }
}
