/*
 * Picks one of five callbacks by kind: checking for usable coupons, reacting to review report
 * failures, reading review satisfaction, returning a nudge price, or passing a shipping address to
 * the request list controller.
 */
package app.coupon

import app.model.Result
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgePrice
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestListFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel
import brandi.response.CouponModels.Coupon.CouponStatus
import brandi.response.DeliveryBeans.DataBean

// kind selects which callback this instance runs
class ReviewReportHandler(private val kind: Int, private val target: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
            // True when at least one item has status NORMAL, and false for an empty list.
            0 ->
                (target as GoodsListController.ActionListener).items.any { it.status() == CouponStatus.NORMAL }

            1 -> {
                val result = p1 as Pair<*, *>?
                val chosenFragment = target as ReviewReportDialogFragment

                // A null pair is ignored, and only a postItemsReport action is handled. Its first
                // element must be a Result.Error.
                if (result != null) {
                    val data = result.first
                    val action = result.second as String?
                    val viewModel = chosenFragment.viewModel

                    if (action == viewModel::postItemsReport.name) {
                        val errorResult = data as Result.Error
                        val errorMessage = errorResult.message
                        val errorCode = errorResult.code

                        chosenFragment.showFragmentSnackbar(errorMessage)

                        // For these two codes the snackbar is shown, and the dialog view model is
                        // also told that the review change is empty.
                        if (errorCode == "9007" || errorCode == "9008") {
                            chosenFragment.dialogViewModel.sendEvent(PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty)
                        }
                    }
                }
                Unit
            }
            // The Int is ignored. A missing evaluation or satisfaction yields 0.
            2 -> (p1 as Int).let {
                (target as ReviewWriteViewModel).reviewItem.evaluation?.satisfaction?.toInt() ?: 0
            }
            3 -> (p1 as Int).let { (target as NudgePrice).selectPrice }
            else -> {
                // Returns whatever setShipAddressBean returns for the given bean.
                val bean = p1 as DataBean.ShipAddressBean
                (target as RequestListFragment).controller.setShipAddressBean(bean)
            }
        }
}
