/*
 * A single object serves two callback interfaces, and each one reinterprets the same untyped
 * receiver. Span sizes delegate to an OrderController, and fragment results are handed to a
 * two-argument function.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.airbnb.epoxy.EpoxyModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

class OrderDialogCallback(private val receiver: Any) : FragmentResultListener,
    EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        OrderController.spanSizeForOrdererSection(receiver as OrderController, totalSpanCount, position, itemCount)

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) =
        (receiver as (String, Bundle) -> Unit)(requestKey, result)
}
