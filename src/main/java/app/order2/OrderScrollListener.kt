/*
 * Shows the app bar only while the scrolled view can still scroll upward; at the very top the bar
 * is set to GONE and frees its layout space.
 */
package app.order2

import android.view.View
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class OrderScrollListener(
    private val fragment: OrderFragment
): View.OnScrollChangeListener {

    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        fragment.binding.run {
            viewAppbar.visibility = view.run {
                if (canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        }
    }
}
