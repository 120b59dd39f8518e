/*
 * Picks one of six callbacks by kind, each casting target and p1 to the types that kind expects:
 * sorting coupon items, handling a review report reason selection, reading wearing sensations,
 * returning a nudge price, showing point errors, and applying a delivery request change to the
 * shipping address.
 */
package app.coupon

import android.os.Bundle
import app.model.Result
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgePrice
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestListFragment
import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment
import brandi.response.ReviewAdditionalInfoData
import brandi.response.ReviewReportReasonsData
import zk.AnalyticsEvent
import app.model.message

// kind selects which callback this instance runs
class RequestListHandler(private val kind: Int, private val target: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
            // Returns a new sorted list and leaves items in its original order.
            0 -> (target as GoodsListController.ActionListener).items.sortedWith(ItemComparator())
            1 -> {
                val it = p1 as ReviewReportReasonsData.ReviewReportReasonsDataBean
                val report = target as ReviewReportDialogFragment
                val binding = report.binding

                // Only a selected reason enables the header and replaces pendingBundle.
                // Deselecting just disables the header and keeps the last bundle.
                if (it.isSelect) {
                    binding?.header?.isEnabled = true

                    val b = Bundle()
                    b.putString("reasonId", it.id)
                    b.putString("reasonText", it.text)

                    report.pendingBundle = b
                } else {
                    binding?.header?.isEnabled = false
                }
            }
            // Any null along this path yields an empty list, so the result is never null.
            2 -> ((target as Result.Success<*>).data as ReviewAdditionalInfoData?)?.data?.wearingSensations ?: emptyList<Any?>()
            // The Int argument is ignored, and the current selectPrice is returned.
            3 -> (p1 as Int).let { (target as NudgePrice).selectPrice }
            4 -> {
                val result = p1 as Pair<*, *>?
                val chosenFragment = target as PointListFragment
                val action = result?.second as String?

                when {
                    // Actions are matched by the view model function's name, so result.second must
                    // equal that name exactly. For postCouponsPoint, first must be a Result.Error,
                    // and its message is shown.
                    action == chosenFragment.viewModel::postCouponsPoint.name -> chosenFragment.showFragmentSnackbar((result!!.first as Result.Error).message)
                    action == chosenFragment.viewModel::getPoint.name -> {

                    }
                }
                Unit
            }
            else -> {
                val event = p1 as PageEvent.DeliveryEvent

                val chosenFragment = target as RequestListFragment

                // Other delivery events are ignored. Nothing changes when the event has no address
                // or the LiveData holds none.
                if (event is PageEvent.DeliveryEvent.DeliveryRequestEvent.ChangeDeliveryRequest) {
                    event.shipAddressBean?.let { shipAddressBean ->
                        chosenFragment.viewModel.shipAddressLiveData.value?.let { shipAddressBean2 ->
                            AnalyticsEvent().deepCopy(shipAddressBean2).apply {
                                // Only the three delivery request fields come from the event; the
                                // rest comes from the current address. Assigning the result back
                                // notifies the LiveData's observers.
                                deliveryRequestId = shipAddressBean.deliveryRequestId
                                deliveryRequestType = shipAddressBean.deliveryRequestType
                                deliveryRequestText = shipAddressBean.deliveryRequestText
                            }.let {
                                chosenFragment.viewModel.shipAddressLiveData.value = it
                            }
                        }
                    }
                }
                Unit
            }
        }
}
