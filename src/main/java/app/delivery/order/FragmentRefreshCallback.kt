package app.delivery.order

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment

/**
 * Ignores the Bundle's contents and always marks the address as one that must be changed
 * (applyMustChange(true)).
 */
class FragmentRefreshCallback(private val fragment: DeliveryWriteFragment) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        fragment.applyMustChange(true)
    }
}
