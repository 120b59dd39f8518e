/*
 * Holds a refund estimate response decoded with kotlinx.serialization: order and delivery line
 * items, bank choices, a return address, point usage and a nested refund breakdown. Every property
 * has a default, so keys missing from the payload decode to empty lists, nulls, zeros or empty
 * strings instead of failing. Line items and banks reuse OrderRequestCancelData types, and address
 * and refund notices reuse RefundResponseData.NoticeInfo. The one derived value,
 * defaultPaymentType, walks refund, then delivery, then paymentMethod, so it needs both nested
 * objects present to yield anything but OD.
 */
package brandi.response

import app.refund2.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isUseRefundAmtDeduction is the only top-level flag that defaults to true, so a missing key means
 * deduction is used. defaultPaymentType is a getter with no backing field, so it is recomputed on
 * each read and not serialized. For example, a paymentMethod of ["od"] upper-cases to "OD" and
 * gives PaymentMethod.OD. A null refund, a null delivery or an empty list also ends in OD.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData")
data class RefundEstimateData (
	@SerialName("")
	val orderItems: List<OrderRequestCancelData.DataBean.Section1Bean> = emptyList(),
	@SerialName("dd")
	val deliveryItems: List<OrderRequestCancelData.DataBean.Section1Bean> = emptyList(),
	@SerialName("banks")
	val bankList: List<OrderRequestCancelData.DataBean.BanksBean> = emptyList(),
	@SerialName("shipping_address")
	val shippingAddress: ShipAddressData? = null,
	@SerialName("is_section_use_point")
	val sectionUsePoint: SectionUsePointData? = null,
	@SerialName("is_use_refund_amt_deduction")
	val isUseRefundAmtDeduction: Boolean = true,
	val refund: RefundData? = null,
) {
	/**
	 * The payment type a new estimate starts with: the first of the delivery's payment methods
	 * that names a PaymentMethod (upper-cased, as PaymentMethodList matches them), OD when none does.
	 */
	val defaultPaymentType: PaymentMethod
		get() = refund?.delivery?.paymentMethod?.firstNotNullOfOrNull { method ->
			PaymentMethod.entries.firstOrNull { it.name == method.uppercase() }
		} ?: PaymentMethod.OD

	/**
	 * Every field is nullable and defaults to null, so any part of the address can be absent and
	 * readers must check each one.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.ShipAddressData")
	data class ShipAddressData(
		@SerialName("")
		val id: String? = null,
		val name: String? = null,
		val telephone: String? = null,
		val zipcode: String? = null,
		val address1: String? = null,
		val address2: String? = null,
		@SerialName("notice_info")
		val noticeInfo: RefundResponseData.NoticeInfo? = null,
	)

	/**
	 * When the whole section is missing, the parent holds null rather than this object with both
	 * flags false.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.SectionUsePointData")
	data class SectionUsePointData(
		@SerialName("")
		val isSectionPointUsable: Boolean = false,
		@SerialName("dd")
		val isSectionPointUsed: Boolean = false,
	)

	/**
	 * Amounts are Long and default to 0. product_price has no serial name, so its Kotlin name is
	 * also its wire key. The delivery field supplies the list that defaultPaymentType scans.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.RefundData")
	data class RefundData(
		@SerialName("coupon_price")
		val couponPrice: Long = 0,
		val coupons: CouponData? = null,
		val delivery: DeliveryData? = null,
		val message: MessageData? = null,
		val method: String = "",
		val point: PointData? = null,
		val product_price: Long = 0,
		@SerialName("show_privacy_agreement")
		val showPrivacyAgreement: Boolean = false,
		@SerialName("total_price")
		val totalPrice: Long = 0,
		val type: String = "",
		val request: RequestData? = null,
		@SerialName("bank_account_info")
		val bankAccountInfoData: BankAccountInfoData? = null,
		@SerialName("order_detail")
		val orderDetail: OrderDetail? = null,
		@SerialName("notice_info")
		val noticeInfo: RefundResponseData.NoticeInfo? = null,
		@SerialName("delivery_fee_payment_method_notice")
		val deliveryFeePaymentMethodNotice: NoticeData? = null,
	)

	/**
	 * count and info are decoded independently, so count need not equal info.size.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.CouponData")
	data class CouponData(
		val count: Int = 0,
		val info: List<Info> = emptyList(),
	) {
		// Both fields default to empty strings, so an entry without an id still decodes.
		@Serializable
		@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.CouponData.Info")
		data class Info(
			@SerialName("")
			val id: String = "",
			val name: String = ""
		)
	}

	/**
	 * paymentMethod keeps the server's order, and that order decides defaultPaymentType because
	 * the first entry that matches wins.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.DeliveryData")
	data class DeliveryData(
		@SerialName("is_deposit_only")
		val isDepositOnly: Boolean = false,
		@SerialName("is_policy")
		val isPolicy: Boolean = false,
		@SerialName("payment_method")
		val paymentMethod: List<String> = emptyList(),
		val price: Int = 0,
		val title: String = "",
		val type: String = "",
	)

	/**
	 * All three texts default to empty strings, so a missing message part renders as blank.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.MessageData")
	data class MessageData(
		val title: String = "",
		val text: String = "",
		@SerialName("add_text")
		val addText: String = "",
	)

	/**
	 * Both values default to 0 when the point object is sent without them.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.PointData")
	data class PointData(
		@SerialName("")
		val pointAmount: Long = 0,
		@SerialName("dd")
		val pointDiscount: Long = 0,
	)

	/**
	 * isExchange is a nullable Boolean defaulting to null, so an absent key can be told apart from
	 * an explicit false.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.RequestData")
	data class RequestData(
		val date: String = "",
		@SerialName("reason_text")
		val reason: String = "",
		@SerialName("reason_detail_text")
		val reasonDetail: String = "",
		@SerialName("is_exchange")
		val isExchange: Boolean? = null,
	)

	/**
	 * Backs deliveryFeePaymentMethodNotice; both fields fall back to empty strings.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.NoticeData")
	data class NoticeData(
		@SerialName("")
		val title: String = "",
		@SerialName("dd")
		val message: String = "",
	)

	/**
	 * orderStateCode is nullable but defaults to "", so a missing key yields "" while an explicit
	 * JSON null yields null.
	 */
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundEstimateData.OrderDetail")
	data class OrderDetail(
		@SerialName("order_status_code")
		val orderStateCode: String? = "",
		@SerialName("order_status_name")
		val orderStateName: String = "",
	)
}
