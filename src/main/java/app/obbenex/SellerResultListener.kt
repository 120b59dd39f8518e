/*
 * Handles a fragment result. When the bundle flags isResult and carries a SELLER_ID, it asks the
 * fragment's view model to load that seller by sending RequestSellerEntity; requestKey is never
 * checked.
 */
package app.obbenex

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexEvent
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel

class SellerResultListener(
    private val storeFragment: ObbeNexFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing isResult entry counts as false, so such bundles are ignored.
        if (bundle.getBoolean("isResult", false)) {
            // A null id, for example when the key is absent, sends nothing.
            val sellerId = bundle.getString("SELLER_ID")
            // The cast requires the fragment's view model to be a ObbeNexViewModel,
            // otherwise this throws.
            sellerId?.let { id ->
                (storeFragment.viewModel as ObbeNexViewModel).sendEvent(
                    ObbeNexEvent.Request.RequestSellerEntity(id)
                )
            }
        }
    }
}
