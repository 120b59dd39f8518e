/*
 * Wraps one call on the receiver as a function object, with type choosing which call. Type 0 asks
 * a ReviewListItemController with a String. Type 1 returns the list that a Ref.ObjectRef holds
 * when called. Any other type forwards a Bundle to ReviewController.onBundleResult.
 */
package reviewlist

import android.os.Bundle
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewController
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListItemController

class ReviewControllerCallback(val type: Int, val receiver: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when(type) {
            0 -> {
                return (receiver as ReviewListItemController).reviewReportDialogRef(arg as String)
            }
            1 -> {
                // The element is read at each call, so any later update to the ref is seen.
                val list = (receiver as Ref.ObjectRef<*>).element as List<*>?
                return list
            }
            else -> {
                return (receiver as ReviewController).onBundleResult(arg as Bundle)
            }
        }
    }
}
