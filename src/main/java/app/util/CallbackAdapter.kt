package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.actions.CustomerCenterActions
import app.result.ResultFragment
import app.result.ResultSource
import com.airbnb.epoxy.q_2
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

/**
 * Each override casts target to a different type; invoking one that doesn't match target throws
 * ClassCastException.
 */
class CallbackAdapter(val target: Any)
    : FragmentResultListener,
    ResultSource.SpanSizeProvider,
    q_2.b_2 {

    override fun onResultReceived(bundle: Bundle?, actions: CustomerCenterActions?) {
        // With no activity, returns without setting a result or finishing.
        val activity: Activity = (target as ResultFragment).activity ?: return
        val intent = Intent()
        // Null bundle sends empty extras.
        intent.putExtras(bundle ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun b(position: Int, spanSize: Int, index: Int): Int {
        return OrderController.spanSizeForDeliveryTitle(target as OrderController, position, spanSize, index)
    }

    override fun c(bundle: Bundle, requestKey: String) {
        @Suppress("UNCHECKED_CAST")
        (target as (Bundle) -> Unit)(bundle)
    }
}
