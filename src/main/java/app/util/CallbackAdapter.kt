/*
 * Adapts one stored target object to three callback roles: finishing the host activity with a
 * result, an Epoxy span-size callback for an OrderController, and a fragment-result listener that
 * forwards the bundle to a lambda. Each method casts target to the type it needs, so one instance
 * serves only the role that matches its target.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

class CallbackAdapter(val target: Any)
    : FragmentResultListener,
    EpoxyModel.SpanSizeOverrideCallback {

    fun onResultReceived(bundle: Bundle?) {
        // Target must be a Fragment; if it is detached and has no activity, nothing happens.
        val activity: Activity = (target as Fragment).activity ?: return
        val intent = Intent()
        // A null bundle is replaced by an empty one before being copied into the RESULT_OK intent.
        intent.putExtras(bundle ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return OrderController.spanSizeForDeliveryTitle(target as OrderController, totalSpanCount, position, itemCount)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Erasure leaves only the Function1 check at runtime; the request key is dropped and only
        // the bundle reaches the lambda.
        @Suppress("UNCHECKED_CAST")
        (target as (Bundle) -> Unit)(bundle)
    }
}
