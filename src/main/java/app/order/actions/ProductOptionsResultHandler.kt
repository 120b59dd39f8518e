/*
 * Dispatches on kind. Kind 0 only refreshes the cancel price fragment's button state, and kind 1
 * returns the step from a move-step pager event. Other kinds route a product option dialog's
 * request error to the matching UI. For the dialog, p1 pairs an error result with the name of the
 * request that raised it. That name chooses between storing the error on the controller, a sign-up
 * dialog and a snackbar.
 */
package app.order.actions

import app.bookmark.main.BookmarkBundleHandler
import app.consent2.DialogBuilder
import app.model.Result
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import app.model.message

class ProductOptionsResultHandler(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as OrderCancelPriceFragment
                fragment.updateButtonEnabled()
                return Unit
            }
            1 -> {
                val event = target as app.base.ui.PagerScreenEvent
                val step = (event as ExchangeRefundAction.StepAction.MoveStep).step
                return step
            }
            else -> {
                val fragment = target as ProductOptionDialogFragment
                // A null p1 becomes two nulls, and the null check below skips all handling.
                val (result, errorFrom) = p1 as Pair<*, *>? ?: null to null
                if (p1 != null) {
                    with(fragment.viewModel) {
                        // errorFrom is the name of the request that failed, as the view model's
                        // request functions pass it to showError. An unmatched name shows nothing.
                        when (errorFrom) {
                            "getProductsOptions" -> {
                                // The error is stored on the controller rather than shown, and the
                                // cast allows a null result.
                                fragment.controller.errorData = result as Result.Error?
                            }

                            "postCartGuestError" -> {

                                // Result is not read in this case; the request name alone decides
                                // that the dialog appears.
                                DialogBuilder.LoginDialogEvents.show(
                                    fragment,
                                    DialogBuilder.ConfirmDialogParams(
                                        message = "앗!\n" +
                                                "아쉽지만 비회원은 10개까지만 장바구니에 담을 수 있어요.\n" +
                                                "지금 회원가입하고\n" +
                                                "상품을 더 많이 담아보세요!",
                                        confirmText = "가입하기",
                                        cancelText = "취소",
                                    ),
                                    BookmarkBundleHandler(1, fragment),
                                )
                            }

                            "requestProductsNoticeRestock" -> {
                                // The three snackbar cases need result to be a non-null
                                // Result.Error; a null or any other type throws on the cast.
                                fragment.showFragmentSnackbar((result as Result.Error).message)
                            }

                            "requestAddCart" -> {
                                fragment.showFragmentSnackbar((result as Result.Error).message)
                            }

                            "requestCartIsAvailable" -> {
                                fragment.showFragmentSnackbar((result as Result.Error).message)
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
