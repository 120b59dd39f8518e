/*
 * Bundles three one-argument callbacks chosen by kind, and each branch casts target and p1
 * unchecked to the types it expects. Kind 0 loads report reasons into a review report dialog. Kind
 * 1 returns the list held in a Kotlin Ref. Any other kind forwards a picked shipping address to
 * the activity view model and then navigates back.
 */
package app.dialog.report

import kotlin.jvm.internal.Ref

import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

import brandi.response.DeliveryBeans
import brandi.response.ReviewReportReasonsData.ReviewReportReasonsDataBean

internal class FragmentCallbackAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as ReviewReportDialogFragment
                val list = p1 as List<ReviewReportReasonsDataBean>?
                if (list != null) {
                    // The list is stored on the fragment and also given to the adapter; a null
                    // list leaves both unchanged.
                    fragment.reviewList = list

                    fragment.reviewReportDialogAdapter.items = list
                    fragment.reviewReportDialogAdapter.notifyDataSetChanged()
                }
                return Unit
            }

            1 -> {
                val ref = target as Ref.ObjectRef<*>
                // p1 is ignored, and the ref's element is read when invoked, so any assignment
                // made to the ref before the call is seen.
                return ref.element as List<*>
            }

            else -> {
                val fragment = target as RequestModifyFragment
                val result = p1 as DeliveryBeans.Data.ShipAddressBean?
                if (result != null) {
                    fragment.activityViewModel.sendEvent(
                        PageEvent.DeliveryEvent.DeliveryRequestEvent.ChangeDeliveryRequest(result),
                    )
                }
                // Back navigation runs even when no address was passed, so a null result just
                // closes the screen.
                fragment.requireActivity().onBackPressed()
                return Unit
            }
        }
    }
}
