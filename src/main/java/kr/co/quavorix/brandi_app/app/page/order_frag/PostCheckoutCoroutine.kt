/*
 * Sends a checkout request for an order and turns each result it emits into view model state. run
 * wraps the request flow so a loading dialog shows from its start until its completion, passes it
 * through the view model's filteredFlow, and collects the latest result into
 * CheckoutResultHandler.handle. On success the handler attaches the order body and the cart coupon
 * that matches cart_coupon_id. It updates the filter store for products with delivery code "02",
 * builds fast-pay data when the order sheet's pay method is FAST_PAY, and publishes checkOutData.
 * On error it maps known codes to an agreement state or hands the result to common server
 * handling, and both branches record the outcome in the passed-in resultJson.
 */
package kr.co.quavorix.brandi_app.app.page.order_frag

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import org.json.JSONObject
import brandi.response.CheckOutData
import brandi.response.DeliveryBeans
import brandi.response.FastPayData

class PostCheckoutCoroutine(
    private val viewModel: OrderViewModel,
    private val orderBody: OrderBody,
    private val resultJson: JSONObject
) {
    suspend fun run() {
        // The unchecked cast fixes the element type only at compile time; generic erasure means a
        // Flow of another result type would fail later, when an element is used.
        val flow: Flow<Result<CheckOutData>> = viewModel.deliveryApi.postCheckout(orderBody) as Flow<Result<CheckOutData>>
        // Loading dialog is shown while the checkout request is running
        val loadingFlow = flow
            .onStart { viewModel.showDialogLoading("결제 요청중입니다.") }
            .onCompletion { viewModel.hideDialogLoading() }
        val finalFlow: Flow<Result<CheckOutData>> = viewModel.filteredFlow(loadingFlow)

        // A new handler is made for each run call; collectLatest cancels a handle call still
        // suspended for an earlier result when the flow emits again.
        finalFlow.collectLatest(CheckoutResultHandler(viewModel, orderBody, resultJson)::handle)
    }

    class CheckoutResultHandler(
        private val viewModel: OrderViewModel,
        private val orderBody: OrderBody,
        private val resultJson: JSONObject
    ) {
        suspend fun handle(result: Result<CheckOutData>) {
            when (result) {
                is Result.Success -> {
                    // A success without data returns here, so neither checkOutData nor the
                    // success flag in resultJson is set.
                    val checkOutData = result.data ?: return
                    checkOutData.orderBody = orderBody

                    val deliveryData = viewModel.orderSheet.value
                    val couponList = deliveryData?.coupons
                    // useCartCoupon stays null when the order sheet is not loaded, has no coupons
                    // or has no matching id; if ids repeat, the first match wins.
                    checkOutData.useCartCoupon = couponList?.firstOrNull { coupon -> coupon.id == orderBody.cart_coupon_id }

                    orderBody.products.orEmpty().forEach { product ->
                        if (product.delivery_code == "02") {
                            val productId = product.id ?: ""
                            viewModel.session.getFilterStore().updateSelection(productId, isAll = false, isQuickDelivery = true)
                        }
                    }

                    val payMethod = viewModel.orderSheet.value?.payMethod
                    // payMethod is read from orderSheet again; a null sheet or any method other
                    // than FAST_PAY clears fastPayData.
                    when (payMethod) {
                        DeliveryBeans.DataEntity.PayMethod.FAST_PAY -> {
                            val paymentMethodBean = viewModel.selectedPaymentMethod
                            val methodId = paymentMethodBean?.methodId
                            val paymentType = paymentMethodBean?.paymentType

                            // Fast-pay data is built only when methodId and paymentType are both
                            // non-null and methodId is not empty; otherwise viewModel.fastPayData
                            // keeps whatever value it had before.
                            if (!arrayOf(methodId, paymentType).contains(null) && methodId != null && paymentType != null && methodId.isNotEmpty()) {
                                // Missing optional details fall back to defaults: installment
                                // month 0, empty discount and receipt strings, and a
                                // first-purchase flag of false.
                                val installmentMonth = paymentMethodBean?.installmentMonth ?: 0
                                val promotion = paymentMethodBean?.cardInfo?.promotion
                                val discount = promotion?.discount

                                val discountCode = discount?.discountCode ?: ""
                                val cardCompany = discount?.cardCompany ?: ""
                                val companyCode = discount?.companyCode ?: ""

                                val cashReceipt = viewModel.cashReceipt
                                val receiptType = cashReceipt?.type?.code ?: ""
                                val receiptNumber = cashReceipt?.number ?: ""

                                val memberCardAlias = paymentMethodBean?.name ?: ""
                                val isFirstPurchaseFastPay = checkOutData.data.fast_pay_info?.is_first_purchase_fast_pay ?: false

                                val fastPayData = FastPayData(
                                    installmentMonth,
                                    paymentType,
                                    methodId,
                                    discountCode,
                                    cardCompany,
                                    companyCode,
                                    receiptType,
                                    receiptNumber,
                                    memberCardAlias,
                                    isFirstPurchaseFastPay
                                )

                                viewModel.fastPayData = fastPayData
                            }
                        }
                        else -> {
                            viewModel.fastPayData = null
                        }
                    }

                    // checkOutData is set only after fastPayData, so both are in place when
                    // checkOutData changes.
                    viewModel.checkOutData.value = checkOutData
                    resultJson.put("결제하기성공여부", true)
                }

                is Result.Error -> {
                    // For example, code "3024" gives INVALID_CODE; any unlisted code, including a
                    // null one, gives null.
                    val agreementState = when (result.code) {
                        "3021" -> OrderViewModel.AgreementState.IS_EMPTY
                        "3024" -> OrderViewModel.AgreementState.INVALID_CODE
                        "3025" -> OrderViewModel.AgreementState.NOT_USING_CODE
                        "3026" -> OrderViewModel.AgreementState.NOT_EQUALS_NAME
                        "3029" -> OrderViewModel.AgreementState.NOT_EQUALS_PHONE
                        else -> null
                    }

                    // True only when one of the five codes matched.
                    val isHandledAgreementError = !arrayOf(agreementState).contains(null)

                    if (isHandledAgreementError) {
                        // The !! cannot throw here because the state was just checked to be
                        // non-null.
                        viewModel.agreementError = agreementState!!
                        viewModel.errorLiveData.value = agreementState
                    }

                    // Errors that are not agreement errors go to the common server error handling
                    if (!isHandledAgreementError) {
                        viewModel.handleServerData(result, "postCheckout")
                    }
                    // The failure flag is written for every error, whether or not it was an
                    // agreement error.
                    resultJson.put("결제하기성공여부", false)
                }
            }
        }
    }
}
