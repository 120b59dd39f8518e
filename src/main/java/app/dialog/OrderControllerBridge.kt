package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.airbnb.epoxy.EpoxyModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

// Serves both as a span size callback for an order controller and as a result listener wrapping a function.
class OrderControllerBridge(private val owner: Any) : FragmentResultListener, EpoxyModel.SpanSizeOverrideCallback {
    /**
     * Passes owner and the three ints unchanged; owner must be an OrderController.
     */
    override fun getSpanSize(i: Int, i2: Int, i3: Int): Int {
        return OrderController.spanSizeForProductToggle(owner as OrderController, i, i2, i3)
    }

    /**
     * The string and bundle swap places for the wrapped function; owner must be a (String,
     * Bundle?) -> Unit.
     */
    override fun onFragmentResult(str: String, bundle: Bundle) {
        val f: (String, Bundle?) -> Unit = owner as (String, Bundle?) -> Unit
        f.invoke(str, bundle)
    }
}
