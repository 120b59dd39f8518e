/*
 * One callback object whose behaviour is picked by flags, and each value casts viewModel to a
 * different screen type. Flag 0 rebuilds the review list models, 1 closes a
 * NoScreenRequestActivity after a failed request, and 2 returns a copy of the cart state. Any
 * other value turns an order payment failure reason into a message or dialog on an OrderFragment.
 * A viewModel of a type other than the one its flag expects throws ClassCastException. Every
 * branch returns Unit except 2.
 */
package app.page.review

import android.app.Activity
import android.content.Intent
import cart.CartViewModel
import app.consent.QaLambdaDispatcher
import dialog.CouponNoticeDialog
import app.model.Result
import app.order2.PaymentTypeResultHandler
import app.ui.PriceFormatter
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import app.model.message
import app.base.ui.state

class DispatchLambda(
    val flags: Int,
    val viewModel: Any
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (flags) {
            // The bare cast smart-casts viewModel so the next line can reach reviewListController.
            0 -> {  (viewModel as ReviewListFragment2)
                viewModel.reviewListController.requestModelBuild()
                return Unit  }
            1 ->  {
                (viewModel as NoScreenRequestActivity).run {
                    // p1 pairs a result with the name of the request that produced it. A null p1
                    // returns at once and leaves the activity open.
                    val pair      =   (p1 as Pair<Any?, String>? ) ?:   return Unit
                    val result   =  pair.first
                    // A name not listed here falls through, so the activity stays open.
                    when(pair.second){
                        "postCouponsMultipleDownload", "postCouponDownload" -> {
                            // The cast expects a Result.Error; any other result throws
                            // ClassCastException here.
                            val error = result as Result.Error
                            when(error.code) {
                                "6005"->{
                                    // Code "6005" sets no activity result, and the activity
                                    // finishes only when the dialog's callback runs.
                                    CouponNoticeDialog.create(this, true) {
                                        finish()
                                        // Passing 0 and 0 turns off the closing transition
                                        // animation.
                                        overridePendingTransition(0, 0)
                                    }.show()
                                }

                                else-> {
                                    // Other codes return RESULT_CANCELED with the server message
                                    // under "activity_result_toast_message", to be read by the
                                    // caller.
                                    Intent().run {
                                        putExtra(
                                            "activity_result_toast_message",
                                            error.message
                                        )
                                        setResult(Activity.RESULT_CANCELED, this)
                                    }
                                    finish()
                                    overridePendingTransition(0, 0)
                                }
                            }
                        }
                        "postSellersMultipleBookmarks" -> {
                            val error = result as Result.Error
                            // Code "1003" swaps the server text for a fixed message saying the
                            // store is already bookmarked.
                            val message = when(error.code) {
                                "1003"-> "이미 찜한 스토어 입니다."
                                else -> error.message
                            }
                            Intent().run {
                                putExtra(
                                    "activity_result_toast_message",
                                    message
                                )
                                setResult(Activity.RESULT_CANCELED, this)
                            }
                            finish()
                            overridePendingTransition(0, 0)
                        }

                        "requestPointDownload" -> {
                            // Unlike the branches above, any error code here just forwards the
                            // server message.
                            Intent().run {
                                putExtra(
                                    "activity_result_toast_message",
                                    (result as Result.Error).message
                                )
                                setResult(Activity.RESULT_CANCELED, this)
                            }
                            finish()
                            overridePendingTransition(0, 0)
                        }
                    }
                    return Unit
                }
            }
            2 -> {
                val cartViewModel = viewModel as CartViewModel
                return cartViewModel.cartState.copy()
            }
            else -> {
                (viewModel as OrderFragment).run {
                    // A null or unlisted reason reaches the else branch and throws
                    // NoWhenBranchMatchedException.
                    val vm = p1 as OrderViewModel.PaymentFailReason?
                    when (vm) {
                        OrderViewModel.PaymentFailReason.INVALID_AMOUNT -> {
                            showFragmentSnackbar("결제 금액 오류입니다.")
                        }
                        OrderViewModel.PaymentFailReason.PHONE_MIN_AMOUNT -> {
                            // The 500 won limit is fixed in the text, not read from the view
                            // model.
                            showFragmentSnackbar("500원 미만의 금액은 휴대폰 결제가 불가능합니다.")
                        }
                        OrderViewModel.PaymentFailReason.PG_MIN_AMOUNT -> {
                            val str: String
                            val pgType =
                                this.viewModel.orderSheet.value?.payMethod
                            if (pgType != null) {
                                // Maps the pay method's ordinal to its display label. Ordinals 2
                                // and 3 share one label, and an ordinal above 8 throws.
                                str = when (pgType.ordinal) {
                                    0 -> {
                                        "빠른 페이"
                                    }
                                    1 -> {
                                        "네이버 페이"
                                    }
                                    2, 3 -> {
                                        "카카오 페이"
                                    }
                                    4 -> {
                                        "페이코"
                                    }
                                    5 -> {
                                        "토스"
                                    }
                                    6 -> {
                                        "신용카드"
                                    }
                                    7 -> {
                                        "무통장"
                                    }
                                    8 -> {
                                        "휴대폰"
                                    }
                                    else -> {
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                            } else {
                                // With no pay method chosen, the Naver Pay label is used.
                                str = "네이버 페이"
                            }
                            val minAmount = this.viewModel.payMethodMinAmount
                            // The message joins the formatted payMethodMinAmount, the won sign,
                            // the label and fixed text, so only the amount and the method name
                            // change between cases.
                            showFragmentSnackbar(
                                PriceFormatter.format(minAmount) + "원" + " 미만의 금액은 " + str + " 결제가 불가능합니다."
                            )
                        }
                        OrderViewModel.PaymentFailReason.NO_PAYMENT_METHOD -> {
                            // PaymentTypeResultHandler is passed as the dialog's result callback
                            // for this fragment.
                            showConfirmDialog(
                                "사용 가능한 결제 수단을\n선택해 주세요.",
                                "확인",
                                PaymentTypeResultHandler(this)
                            )
                        }
                        OrderViewModel.PaymentFailReason.QUICK_PAY_NOT_REGISTERED -> {
                            // The dialog's result Bundle is forwarded to QaLambdaDispatcher with
                            // flag 2 and this fragment.
                            showConfirmDialog(
                                "빠른페이 등록 후\n결제를 진행해 주세요.",
                                "확인",
                                { bundle -> QaLambdaDispatcher(2, this).invoke(bundle) }
                            )
                        }
                        OrderViewModel.PaymentFailReason.EMPTY_CASH_RECEIPT -> {
                            // Shows no message; instead the order controller is told the cash
                            // receipt check-out is empty.
                            orderController.parseEmptyCheckOut(
                                OrderViewModel.CheckOutType.CASH_RECEIPT
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    return Unit
                }
            }
        }
    }
}
