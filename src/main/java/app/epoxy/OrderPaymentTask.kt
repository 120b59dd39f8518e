/*
 * Runs one of two no-argument actions, chosen by the integer kind and applied to target. Kind 0
 * toggles a review filter chip through its holder's listener. Any other kind runs checkout for the
 * order screen. Checkout reads the order sheet and related LiveData from the fragment's view
 * models, then validates in a fixed order: orderer, shipping address, delivery request, option
 * flags, payment method, amount, customs code and agreements. At the first failure it stops and
 * posts a code to clearanceEvent, paymentFailEvent or agreementEvent. Only when every check passes
 * does it launch postCheckout with the assembled OrderBody.
 */
package app.epoxy

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.epoxy.CashReceiptData
import app.order2.allCouponsSelected
import app.order2.calculateDiscount
import app.order2.isCouponUsable
import brandi.response.DeliveryBeans
import brandi.response.FastPayStatus
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import org.json.JSONObject
import logging.AppLogger

/**
 * kind selects the branch and also fixes what target must be: the chip holder for 0, the
 * OrderFragment for anything else. A mismatch throws ClassCastException in invoke.
 */
class OrderPaymentTask(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = target as ReviewFilterChipItem.ReviewFilterChipHolder
                // Returns silently when either listener or chip is null, so the !! on the next
                // line cannot throw.
                if (null in arrayOf(holder.listener, holder.chip)) {
                    return
                }
                // Passes the inverse of the current selected flag; the holder's own flag is not
                // changed here, so the listener decides the new state.
                holder.listener!!.invoke(holder.chip!!, !holder.selected)
            }
            else -> {
                // Every kind other than 0 lands here, so the cast fails unless target is an
                // OrderFragment.
                val fragment = target as OrderFragment

                // Without a loaded coupon map the checkout does nothing at all and posts no event.
                val productCouponMap = fragment.secondaryViewModel.couponMapLiveData.value ?: return
                val order = fragment.viewModel
                val agreementEvent = order.agreementEvent
                val selectedProducts = order.selectedProducts
                val pointData = order.pointLiveData
                val delivery = order.orderSheet
                val failEvent = order.paymentFailEvent
                val clearanceEvent = order.clearanceEvent

                // A failed orderer validation returns here without posting any code from this
                // method.
                if (!order.validateOrderer()) return

                val deliveryData = delivery.value
                val orderer = OrderBody.OrdererEntity()
                // Collects a success flag and a failure reason as each check fails; it reaches the
                // view model only through postCheckout on the final successful path.
                val paymentFailLog = JSONObject()

                val ordererInfo = deliveryData?.orderer
                // The null-safe chain sends a missing order sheet, a missing orderer and an empty
                // name all to ORDER_NAME, so ordererInfo is known non-null in every later step.
                if (!ordererInfo?.name.isNullOrEmpty()) {
                    orderer.name = ordererInfo!!.name
                } else {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "주문자이름 누락")
                    clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_NAME
                    return
                }

                // 사용자 전화번호 확인 추가
                if (!ordererInfo.telephone.isNullOrEmpty()) {
                    // 전화번호 X
                    if (ordererInfo.phoneVerified != null && !ordererInfo.phoneVerified!!) {
                        // A null phoneVerified counts as verified; only an explicit false gives
                        // ORDER_PHONE_WRONG, while a missing number gives ORDER_PHONE.
                        paymentFailLog.put("결제하기성공여부", false)
                        paymentFailLog.put("결제하기실패사유", "주문자휴대폰번호 누락")
                        clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_PHONE_WRONG
                        return
                    }
                    orderer.telephone = ordererInfo.telephone
                } else {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "주문자휴대폰번호 누락")
                    clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_PHONE
                    return
                }

                // A certification id is required and copied only when the view model reports that
                // certification is needed.
                if (order.needsCertification()) {
                    if (!ordererInfo.certificationId.isNullOrEmpty()) {
                        orderer.certification_id = ordererInfo.certificationId
                    } else {
                        paymentFailLog.put("결제하기성공여부", false)
                        paymentFailLog.put("결제하기실패사유", "주문자휴대폰인증 누락")
                        clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_PHONE_AUTH
                        return
                    }
                }

                // 이메일 유효성 확인
                if (!ordererInfo.email.isNullOrEmpty() && !TextUtils.isEmpty(ordererInfo.email)) {
                    // The number must fully match the platform e-mail pattern, so a value without
                    // a dotted domain such as "name@mail" gets ORDER_EMAIL_FAIL, while null or
                    // empty gets ORDER_EMAIL.
                    if (!Patterns.EMAIL_ADDRESS.matcher(ordererInfo.email).matches()) {
                        paymentFailLog.put("결제하기성공여부", false)
                        paymentFailLog.put("결제하기실패사유", "주문자이메일 누락")

                        clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_EMAIL_FAIL
                        return
                    }
                    orderer.email = ordererInfo.email
                } else {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "주문자이메일 누락")
                    clearanceEvent.value = OrderViewModel.ClearanceCode.ORDER_EMAIL
                    return
                }

                val shippingAddressEntity = OrderBody.ShippingAddressEntity()
                val shipAddress = delivery.value?.shipAddress
                // Null address fields become empty strings so one emptiness check can reject both
                // null and empty values.
                val recipientName = shipAddress?.name ?: ""
                val recipientPhone = shipAddress?.telephone ?: ""
                val zipcode = shipAddress?.zipcode ?: ""
                val address1 = shipAddress?.address1 ?: ""
                val address2 = shipAddress?.address2 ?: ""
                val deliveryRequestId = shipAddress?.deliveryRequestId
                val memo = shipAddress?.memo
                val deliveryAddressId = shipAddress?.addressId
                val legalCode = shipAddress?.legalCode
                // These stay null unless the address carries access info.
                var lobbyMethodId: String? = null
                var notificationOptionId: String? = null
                var lobbyMemo: String? = null

                val accessInfo = shipAddress?.accessInfo
                accessInfo?.let {
                    lobbyMethodId = accessInfo.lobbyMethod?.id
                    notificationOptionId = accessInfo.notificationOption?.id
                    lobbyMemo = accessInfo.lobbyMemo
                }

                // All five fields are required, including address2; any empty one gives
                // RECIPIENT_INFO_FAIL.
                if (recipientName.isEmpty() || recipientPhone.isEmpty() || zipcode.isEmpty()
                        || address1.isEmpty() || address2.isEmpty()) {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "배송지정보 누락")
                    clearanceEvent.value = OrderViewModel.ClearanceCode.RECIPIENT_INFO_FAIL
                    return
                }

                val requestList = delivery.value?.info?.requests
                // The !! cannot fail, because the orderer check above already proved deliveryData
                // non-null.
                val requestInfo = deliveryData!!.info
                var requestContent = memo
                // A preset request id takes the memo of the matching request entry
                if (null != deliveryRequestId && "5" != deliveryRequestId && requestList != null) {
                    for (request in requestList) {
                        if (request.id.equals(deliveryRequestId, ignoreCase = true)) {
                            requestContent = request.memo
                            break
                        }
                    }
                }

                //일부직접수령/전체직접수령일 경우 access_info 없으면 주문 넘어가지 않음
                val deliveryCode = requestInfo?.deliveryCode
                // A null delivery code compares unequal to both codes, so the access-info
                // requirement is skipped.
                if ((deliveryCode.equals("0202", ignoreCase = true)
                                || deliveryCode.equals("0203", ignoreCase = true))
                        && accessInfo == null) {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "배송요청사항 누락")
                    clearanceEvent.value = OrderViewModel.ClearanceCode.RECIPIENT_REQUEST
                    return
                }

                // A saved address id is sent only when certification is not needed.
                if (!order.needsCertification()) {
                    if (null != deliveryAddressId && deliveryAddressId.isNotEmpty()) {
                        shippingAddressEntity.delivery_address_id = deliveryAddressId
                    }
                }

                shippingAddressEntity.name = recipientName
                shippingAddressEntity.telephone = recipientPhone
                shippingAddressEntity.zipcode = zipcode
                shippingAddressEntity.address1 = address1
                shippingAddressEntity.address2 = address2

                // The request id and its resolved memo are sent together, and only when an id
                // exists.
                if (null != deliveryRequestId) {
                    shippingAddressEntity.delivery_request_id = deliveryRequestId
                    shippingAddressEntity.delivery_memo = requestContent
                }

                shippingAddressEntity.legalcode = legalCode

                accessInfo?.let {
                    shippingAddressEntity.lobby_access_method_id = lobbyMethodId     // 출입방법
                    shippingAddressEntity.notification_option_id = notificationOptionId
                    shippingAddressEntity.lobby_access_memo = lobbyMemo     /* 기타 유의사항 */
                }


                val pickUp = requestInfo?.deliveryCode
                // With no minimum price the threshold is 0, so the check below can never fail for
                // a non-negative total.
                val tresholdPrice = requestInfo?.minOrderPrice ?: 0
                val shippingFeeCode = requestInfo?.shippingFeeCode
                val feeType = requestInfo?.shippingFeeType
                // Null only when priceInfo itself is missing; an unparsable price string becomes
                // 0.0.
                val productPrice = deliveryData.priceInfo?.let { it.productPrice?.toDoubleOrNull() ?: 0.0 }
                val deliveryCharge = deliveryData.priceInfo?.let { it.deliveryFee?.toDoubleOrNull() ?: 0.0 }
                var products = deliveryData.cartGroups.flatMap { it.products }

                // When the sheet has cart groups, their products replace the list taken from
                // deliveryData.
                delivery.value?.cartGroups?.let {
                    products = it.flatMap { group -> group.products }
                }
                var couponSaleValue = 0.0
                var productCouponSaleValue = 0.0
                var couponId: String? = null

                // The discount is sent as one of two fields depending on how the coupons were applied
                if (!productCouponMap.allCouponsSelected()) {
                    // Only the first non-null coupon in map iteration order supplies couponId,
                    // although the discount covers the whole map.
                    couponSaleValue = productCouponMap.calculateDiscount()
                    couponId = productCouponMap.values.firstOrNull { it != null }?.couponId
                } else {
                    productCouponSaleValue = productCouponMap.calculateDiscount()
                }
                
                // Replaces the view model's shared selectedProducts list in place, so other
                // readers of it see this checkout's products.
                selectedProducts.clear()
                selectedProducts.addAll(products)

                var usePoint = 0.0

                if (null != pointData.value) {
                    AppLogger.d("Point >> " + pointData.hashCode() + ", " + pointData.value?.data?.usePoint)
                    // usePoint is only logged; the deducted amount comes from usePointValue, and
                    // 0.0 is used when it is absent.
                    usePoint = pointData.value?.data?.usePointValue ?: 0.0
                }

                val paymentAmount = deliveryData.priceInfo?.paymentAmount?.toDoubleOrNull() ?: 0.0
                // For example, a payment amount of 30000 with 5000 points, no product-coupon
                // discount and a 3000 coupon discount gives 22000; only one of the two coupon
                // values is non-zero at a time.
                val orderPrice = paymentAmount - usePoint - productCouponSaleValue - couponSaleValue

                // The prices are truncated to whole numbers before being formatted as strings.
                val monetaryProductPrice = "%s".format(productPrice?.toLong())
                val monetaryDeliveryCharge = "%s".format(deliveryCharge?.toLong())
                val pointSale = java.lang.Long.toString((usePoint.toLong()))

                // The fractional part is dropped, so 21999.7 is sent as "21999", while the checks
                // below still use the unrounded orderPrice.
                val orderPriceString = java.lang.Long.toString((orderPrice.toLong()))
                val ordersProductList = ArrayList<OrderBody.ProductsEntity>()

                // Each selected entry holds a list of products, and every inner product becomes
                // one ProductsEntity.
                for (gCartProductGroup in selectedProducts) {
                    for (cartGroupProduct in gCartProductGroup.products) {
                        val product = OrderBody.ProductsEntity()
                        product.editor_id = cartGroupProduct.editorId
                        product.id = cartGroupProduct.id
                        product.qty = cartGroupProduct.quantity()
                        product.option_add_price = java.lang.Long.toString(cartGroupProduct.addPrice().toLong())
                        product.delivery_code = cartGroupProduct.deliveryCode

                        // The map is keyed by the product object. Coupon fields are filled only
                        // when the coupon is usable, and the sale value is truncated to an Int.
                        val couponSale = productCouponMap[cartGroupProduct]
                        if (couponSale?.let { it.isCouponUsable() } == true) {
                            product.coupon_id = couponSale?.couponId
                            product.coupon_sale_value = couponSale?.couponSale?.value?.toInt()
                            product.coupon_validity_end_time = couponSale?.validityEndTime
                        }

                        ordersProductList.add(product)
                    }
                }

                val payment_method = deliveryData.payMethod
                val optionFlags = deliveryData.optionFlags

                // Payment only goes on when at least one option flag is unchecked
                if (optionFlags.all { it.checked }) {
                    // all returns true for an empty list, so a sheet with no option flags also
                    // stops here with PAYMENT_TYPE.
                    clearanceEvent.value = OrderViewModel.ClearanceCode.PAYMENT_TYPE
                    return
                }

                val fastPayInfo: OrderBody.FastPayInfoData?
                if (payment_method == DeliveryBeans.DataEntity.PayMethod.FAST_PAY) {
                    val fastPayMethod = order.selectedFastPayMethod
                    // A null selected method passes this check and is caught by the id check
                    // below.
                    if (fastPayMethod?.status == FastPayStatus.DISABLED) {
                        failEvent.value = OrderViewModel.PaymentFailCode.DISABLED_FAST_PAY
                        return
                    }
                    if (fastPayMethod?.id.isNullOrEmpty()) {
                        // A registered method that is not selected counts as disabled, none at all as empty
                        val registeredMethod = order.fastPayMethodsLiveData.value?.methods
                                ?.firstOrNull { it.id.isNotEmpty() }
                        // Any registered method with a non-empty id means the user has methods but
                        // none is selected.
                        if (registeredMethod != null) {
                            failEvent.value = OrderViewModel.PaymentFailCode.DISABLED_FAST_PAY
                            return
                        }
                        failEvent.value = OrderViewModel.PaymentFailCode.EMPTY_FAST_PAY
                        return
                    }

                    val accountMethod = order.selectedFastPayMethod
                    // Cash receipt data is checked only for an account-type fast-pay method and
                    // only while cash receipts are enabled.
                    if (accountMethod != null && accountMethod.type == "account" && order.cashReceiptEnabled) {
                        val cashReceipt = order.cashReceipt
                        val receiptType = cashReceipt?.type
                        val receiptNumber = cashReceipt?.number
                        // The number must be present and longer than 9 characters, and a personal
                        // receipt must also start with "01". For example, "01" followed by eight
                        // digits is 10 characters long and passes, while any 9-character number
                        // fails.
                        if (receiptNumber.isNullOrEmpty()
                                || receiptType == CashReceiptData.ReceiptType.PERSONAL && !receiptNumber.startsWith("01")
                                || receiptNumber.length <= 9
                                || receiptType == CashReceiptData.ReceiptType.BUSINESS && receiptNumber.length <= 9) {
                            failEvent.value = OrderViewModel.PaymentFailCode.INVALID_CASH_RECEIPT
                            return
                        }
                    }

                    val selectedMethod = order.selectedFastPayMethod
                    val fastPayType = selectedMethod?.type
                    val fastPayCode = selectedMethod?.code
                    // When the method lacks a type or code, the order is still built, just without
                    // fast-pay info.
                    fastPayInfo = if (fastPayType != null && fastPayCode != null) {
                        OrderBody.FastPayInfoData(fastPayType, fastPayCode)
                    } else {
                        null
                    }
                } else {
                    // A null payment method gives DISABLED_FAST_PAY, which is what guarantees the
                    // !! in the body constructor below.
                    if (payment_method == null) {
                        failEvent.value = OrderViewModel.PaymentFailCode.DISABLED_FAST_PAY
                        return
                    }
                    fastPayInfo = null
                }

                // The body is built before the amount checks, but it is only sent after they pass.
                val body = OrderBody(
                        orderer, shippingAddressEntity, monetaryProductPrice, monetaryDeliveryCharge,
                        pointSale, orderPriceString, productCouponSaleValue, pickUp, payment_method!!.code,
                        ordersProductList, "AOS", shippingFeeCode, feeType, couponId, couponSaleValue,
                        fastPayInfo, payment_method.detailCode
                )

                // A negative total, for example 5000 in points and coupons against a 4000 payment
                // amount, gives TOTAL_PRICE.
                if (orderPrice < 0.0) {
                    failEvent.value = OrderViewModel.PaymentFailCode.TOTAL_PRICE
                    return
                }
                // A zero total skips both minimum-amount checks.
                if (orderPrice == 0.0) {
                    AppLogger.i("전액 포인트 결제")
                } else {
                    // Phone payment is refused when the total is below 500.
                    if (orderPrice < 500.0 && payment_method == DeliveryBeans.DataEntity.PayMethod.PHONE) {
                        failEvent.value = OrderViewModel.PaymentFailCode.PHONE
                        return
                    }
                    if (orderPrice < tresholdPrice) {
                        // The failure message names the minimum (PaymentTypeObserver explains
                        // PRICE_LACK as a PG minimum amount).
                        order.payMethodMinAmount = tresholdPrice
                        // The threshold is stored on the view model before the event fires, so an
                        // observer of the event can read it.
                        failEvent.value = OrderViewModel.PaymentFailCode.PRICE_LACK
                        return
                    }
                }

                body.is_international_shipping = deliveryData.isInternationalShipping
                if (body.is_international_shipping) {
                    val customsCode = shipAddress?.customsCode ?: ""
                    val customsCodeAgreed = shipAddress?.customsCodeAgreed ?: false
                    val customsCodeState = order.customsCodeState
                    // Any state other than PASSED stops checkout. NONE or an empty customs code is
                    // first rewritten to IS_EMPTY and stored on the view model, and other states
                    // are posted as they are.
                    if (customsCodeState != OrderViewModel.CustomsCodeState.PASSED) {
                        if (customsCodeState == OrderViewModel.CustomsCodeState.NONE || customsCode.isEmpty()) {
                            order.customsCodeState = OrderViewModel.CustomsCodeState.IS_EMPTY
                        }
                        agreementEvent.value = order.customsCodeState
                        return
                    }
                    // A passed customs code still needs the user's agreement; without it NOT_AGREE
                    // is posted.
                    if (!customsCodeAgreed) {
                        agreementEvent.value = OrderViewModel.CustomsCodeState.NOT_AGREE
                        return
                    }
                    body.shipping_address?.personal_customs_code = customsCode
                    body.shipping_address?.personal_customs_code_agreement_yn = customsCodeAgreed
                }

                // A null agreement counts as given here, but the ?: false below then sends it as
                // false in the body.
                if (ordererInfo.serviceAgreement != false
                        && ordererInfo.privacyCollectionAgreement != false
                        && ordererInfo.privacyProvideAgreement != false) {
                    body.service_agreement_yn = ordererInfo.serviceAgreement ?: false
                    body.personal_infomation_collection_agreement_yn = ordererInfo.privacyCollectionAgreement ?: false
                    body.personal_infomation_provide_agreement_yn = ordererInfo.privacyProvideAgreement ?: false
                    // postCheckout runs in the view model's coroutine scope, so it is cancelled
                    // with the view model, and invoke returns without waiting for it.
                    order.viewModelScope.launch {
                        order.postCheckout(body, paymentFailLog)
                    }
                    return
                }

                // The failure reason is recorded only when certification is needed, but
                // TERMS_AGREE is posted in every case where an agreement is explicitly false.
                if (order.needsCertification()) {
                    paymentFailLog.put("결제하기성공여부", false)
                    paymentFailLog.put("결제하기실패사유", "약관및개인정보동의 누락")
                }
                clearanceEvent.value = OrderViewModel.ClearanceCode.TERMS_AGREE
            }
        }
    }
}
