/*
 * Reacts to a fragment result bundle for one of two owners chosen by kind, and acts only when the
 * bundle's isResult flag is true.
 */
package app.order.compose

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

public class ResultBundleListener(
    val kind: Int,
    val owner: Any,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        val owner = this.owner
        // Kind 0 expects a SoldOutEditComposeScreen owner, and any other kind expects an OrderFragment. A
        // mismatched owner throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                owner as SoldOutEditComposeScreen
                val is_result = bundle
                    .getBoolean("isResult", false)
                if (is_result) {
                    // A returned result clears the edit screen's current selection.
                    owner.viewModel.sendEvent(ProductSelectionEvent.SelectionEvent.ClearSelection)
                }
            }
            else -> {
                owner as OrderFragment
                val is_result = bundle
                    .getBoolean("isResult", false)
                if (is_result) {
                    // A returned result makes both the order list and the coupon list call
                    // onLoadMore.
                    owner.viewModel.onLoadMore()
                    owner.couponViewModel.onLoadMore()
                }
            }
        }
    }
}
