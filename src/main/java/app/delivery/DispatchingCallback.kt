/*
 * Routes one of four callback bodies by _flag, and each body casts outerObject1 and arg to the
 * types it expects. Flag 0 handles the review-availability reply on the purchase-completed
 * fragment: it either opens the review-write screen or shows a confirm dialog whose result goes to
 * BackPressResultCallback. Flag 1 returns outerObject1 as a list. Flag 2 opens a store listing
 * when a dialog bundle reports true, and any other flag forwards the chosen notice type to the
 * notice list's view model. A wrong type for a flag makes the cast throw ClassCastException.
 */
package app.delivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.consent2.DialogBuilder
import app.notice3.NoticeListEvent
import app.notice3.NoticeListScreen
import app.notice3.NoticeType
import brandi.response.ReviewIsAvailableData
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment
import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity

// _flag selects which callback body runs for outerObject1.
internal class DispatchingCallback(
    private val _flag: Int,
    private val outerObject1: Any,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (_flag) {

            0 -> {
                val fragment = outerObject1 as PurchaseCompletedFragment
                val availability = arg as ReviewIsAvailableData?
                fragment.hideProgress()
                // A null reply, or one with null data, does nothing beyond hiding the progress
                // indicator.
                val data = availability?.data
                if (data != null) {
                    if (data.isAvailable) {
                        // The fragment goes back first, and the review screen is then started from
                        // that same fragment with a result request. The context and fields are
                        // read after the back press.
                        fragment.requireActivity().onBackPressed()
                        val context = fragment.requireContext()
                        // orderSummary may be null, so every summary field handed on is nullable.
                        // sellerEntity is dereferenced directly, and isOverseas defaults to false.
                        val orderSummary = fragment.orderSummary
                        val sellerEntity = fragment.sellerEntity
                        // 6261 is the request code of the review screen.
                        @Suppress("DEPRECATION")
                        fragment.startActivityForResult(
                            ReviewWriteActivity.createIntent(
                                context,
                                orderSummary?.productId,
                                orderSummary?.productCode,
                                orderSummary?.imageUrl,
                                sellerEntity.sellerId,
                                orderSummary?.productName,
                                orderSummary?.optionName,
                                sellerEntity.brandInfo?.name,
                                sellerEntity.storeInfo?.imageUrl,
                                sellerEntity.storeInfo?.name,
                                sellerEntity.isOverseas ?: false,
                                fragment.orderDetailsBean.orderNumber,
                                fragment.ordersDetailConfirmData.orderDate,
                                fragment.orderDetailsBean.orderDetailId,
                            ),
                            6261,
                        )
                    } else {
                        // A missing reason yields an empty message, so the dialog still appears.
                        val message = data.availableReason?.message ?: ""
                        // The dialog's result bundle goes to BackPressResultCallback with kind 0,
                        // which backs out of the fragment only on a true "isResult".
                        DialogBuilder.show(
                            fragment,
                            DialogBuilder.ConfirmDialogParams(null, message, null, "확인", null),
                            BackPressResultCallback(0, fragment),
                        )
                    }
                }
            }
            // Returns the list itself rather than Unit.
            1 -> return (outerObject1 as ArrayList<*>)
            2 -> {
                val fragment = outerObject1 as PaymentFragment
                val bundle = arg as Bundle
                // Only a true dialog result opens the store. If the fragment has no activity at
                // that moment, the safe call skips the start.
                if (bundle.getBoolean("isResult", false)) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=com.google.android.webview")
                    }
                    fragment.activity?.startActivity(intent)
                }
            }
            else -> {
                val screen = outerObject1 as NoticeListScreen
                val noticeType = arg as NoticeType
                // The notice type arrives as arg and is wrapped in a selection event for the
                // screen's view model.
                screen.viewModel.sendEvent(NoticeListEvent.SelectNoticeType(noticeType))
            }

        }
        return Unit
    }
}
