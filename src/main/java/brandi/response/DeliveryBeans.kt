package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order sheet response: the delivery address, the orderer, the delivery request options and the
 * payment methods on offer. JSON keys are snake_case. The address and request beans are also
 * handed between screens and copied through java.io serialization, hence java.io.Serializable.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans")
class DeliveryBeans(
    @JvmField val data: DataEntity? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity")
    data class DataEntity(
        @SerialName("ship_address")
        @JvmField val shipAddress: ShipAddressBean? = null,
        @JvmField val info: InfoBean? = null,
        @SerialName("orderer_info")
        @JvmField val ordererInfo: OrdererInfo? = null,
        @SerialName("delivery_info")
        @JvmField val deliveryInfo: DeliveryInfo? = null,
        @SerialName("option_flags")
        val optionFlags: List<OptionFlag> = emptyList(),
        @SerialName("delivery_options")
        val deliveryOptions: List<DeliveryOption> = emptyList(),
        /** The ordered cart products, grouped as in the cart. */
        @SerialName("cart_groups")
        val cartGroups: List<CartGroup> = emptyList(),
        /** The cart coupons the order may use. */
        val coupons: List<CouponModels.Coupon> = emptyList(),
        /** Whether the order ships abroad (overseas products), so the address needs customs data. */
        @SerialName("is_international")
        @JvmField val isInternational: Boolean = false,
        /** The sheet's prices: products, delivery fee and the amount to pay, as decimal text. */
        @SerialName("price_info")
        @JvmField val priceInfo: PriceInfo? = null,
    ) : java.io.Serializable {

        /** The payment method chosen on the sheet; it is not part of the loaded sheet. */
        @kotlinx.serialization.Transient
        @JvmField var payMethod: PayMethod? = null

        fun findDeliveryOption(key: String): DeliveryOption? = deliveryOptions.firstOrNull { it.key == key }

        /**
         * The delivery option applied to the order on the sheet; like payMethod it is not part of
         * the loaded sheet. Null when none is applied.
         */
        @kotlinx.serialization.Transient
        @JvmField var delivery: DeliveryOption? = null

        /** Drops the applied delivery option. */
        fun clearDelivery() {
            delivery = null
        }

        /** Whether the sheet offers fast delivery: its delivery info lists fast delivery windows. */
        fun isFastDeliveryEnabled(): Boolean = !deliveryInfo?.fast.isNullOrEmpty()

        /** Clears the delivery option picked on the sheet, with its title and subtitle and the applied option. */
        fun resetSelection() {
            info?.optionKey = null
            info?.optionTitle = null
            info?.optionSubtitle = null
            clearDelivery()
        }

        /** The ship address, info and payment method flags, under the names the order screen uses. */
        val shipAddressBean: ShipAddressBean? get() = shipAddress
        val infoBean: InfoBean? get() = info
        val paymentTypeFlags: List<OptionFlag> get() = optionFlags
        /** The orderer, under the name the order payment reads. */
        val orderer: OrdererInfo? get() = ordererInfo
        /** Whether the order ships abroad, under the name the order payment reads. */
        val isInternationalShipping: Boolean get() = isInternational
        /** The payment option flags, as the orders/temporary handler looks up the sheet's option id in them. */
        val options: List<OptionFlag> get() = optionFlags

        /** The payment method chosen on the sheet, under the name the orders/temporary handler sets. */
        var selected: PayMethod?
            get() = payMethod
            set(value) {
                payMethod = value
            }

        /** Whether the sheet offers delivery request options to pick from. */
        fun hasRequestList(): Boolean = info?.requests?.isNotEmpty() == true

        /** The consents ticked on the sheet; they are not part of the loaded sheet. */
        @kotlinx.serialization.Transient
        @JvmField var isThirdPartyAgreed: Boolean = false
        @kotlinx.serialization.Transient
        @JvmField var isPrivacyCollectAgreed: Boolean = false

        @Serializable
        @Parcelize
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.ShipAddressBean")
        data class ShipAddressBean(
            @SerialName("address_id")
            @JvmField var addressId: String? = null,
            @JvmField var name: String? = null,
            @JvmField var telephone: String? = null,
            @JvmField var zipcode: String? = null,
            @JvmField var address: String? = null,
            @SerialName("legal_code")
            @JvmField var legalCode: String? = null,
            @JvmField var memo: String? = null,
            @SerialName("request_code")
            @JvmField var requestCode: String? = null,
            @SerialName("request_memo")
            @JvmField var requestMemo: String? = null,
            @SerialName("delivery_request_id")
            @JvmField var deliveryRequestId: String? = null,
            @SerialName("access_info")
            @JvmField var accessInfo: AccessInfo? = null,
            /** The detail line of the address (the key the delivery detail's customer info uses). */
            @SerialName("detail_address")
            @JvmField var detailAddress: String? = null,
            @SerialName("s_in_detail")
            @JvmField var sInDetail: String? = null,
            @SerialName("direct_input")
            @JvmField var directInput: String? = null,
            @SerialName("customs_code")
            @JvmField var customsCode: String? = null,
            @SerialName("customs_code_agreed")
            @JvmField var customsCodeAgreed: Boolean = false,
            @SerialName("personal_customs_agreed")
            @JvmField var personalCustomsAgreed: Boolean = false,
            @SerialName("haru_request_info")
            @JvmField var haruRequestInfo: response.HaruRequestInfo? = null,
        ) : java.io.Serializable, Parcelable
        {
            /** Set once the address was changed for this order sheet; not part of the loaded sheet. */
            @kotlinx.serialization.Transient
            @JvmField var isUpdated: Boolean = false

            /**
             * The normal delivery request as the request list shows it: its text (the chosen
             * option's, or what was typed) and its code.
             */
            fun normalDeliveryInfo(): Pair<String?, String?> = sInDetail to requestCode

            /**
             * The Haru delivery request: the chosen access option's text, followed by the courier
             * message when withMessage is set and there is one, and the message itself.
             */
            fun oneDayDeliveryInfo(withMessage: Boolean): Pair<String?, String?> {
                val option = haruRequestInfo?.option?.text
                val message = haruRequestInfo?.requestMessage
                val text = if (withMessage && !message.isNullOrEmpty()) listOfNotNull(option, message).joinToString(" ") else option
                return text to message
            }

            /** The chosen normal request's code, as the request form's rows set and compare it: requestCode. */
            var requestType: String?
                get() = requestCode
                set(value) {
                    requestCode = value
                }

            /** The address's id, as the request form sends it. */
            val id: String? get() = addressId

            /** The address's two lines, as the order body sends them. */
            val address1: String? get() = address
            val address2: String? get() = detailAddress

            /** The recipient's name. */
            val receiver: String? get() = name

            /** The recipient's phone number. */
            val contact: String? get() = telephone

            /** The normal delivery request's text. */
            val deliveryRequest: String? get() = sInDetail

            /** The Haru delivery request (its option and message). */
            val haruRequest: response.HaruRequestInfo? get() = haruRequestInfo

            /** The memo typed for the picked access sub-option, kept in the access info's lobby memo. */
            var inputValue: String?
                get() = accessInfo?.lobbyMemo
                set(value) {
                    accessInfo?.lobbyMemo = value
                }

            /** What the user types in the request form's message field. */
            var userRequestMessage: String?
                get() = directInput
                set(value) {
                    directInput = value
                }
        }

        @Serializable
        @Parcelize
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.InfoBean")
        data class InfoBean(
            @JvmField val requests: List<DeliveryRequestsBean> = emptyList(),
            /** The Haru (same-day) form's access methods and delivery-complete notifications. */
            @SerialName("delivery_notifications")
            @JvmField val deliveryNotifications: DeliveryNotifications? = null,
            /** The least point balance that may be spent on an order (checkout error 3031 names it). */
            @SerialName("min_use_point")
            @JvmField val minUsePoint: Int = 0,
            /** The sheet's delivery type ("fast" needs delivery_info.fast entries). */
            @SerialName("delivery_type")
            @JvmField val deliveryType: String? = null,
            /** The id of the payment option flag the sheet starts with. */
            @SerialName("option_id")
            @JvmField val optionId: String? = null,
            /** The delivery code of the order ("0202"/"0203" are the pick-up kinds that need access info). */
            @SerialName("delivery_code")
            @JvmField val deliveryCode: String? = null,
            /** The least order price the sheet accepts. */
            @SerialName("min_order_price")
            @JvmField val minOrderPrice: Int = 0,
            /** The shipping fee's code and type, sent back with the order. */
            @SerialName("shipping_fee_code")
            @JvmField val shippingFeeCode: String? = null,
            @SerialName("shipping_fee_type")
            @JvmField val shippingFeeType: String? = null,
        ) : java.io.Serializable, Parcelable {

            /**
             * Options of the Haru request form: the access methods (requests) and the
             * delivery-complete notification choices (notificationRequests).
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.InfoBean.DeliveryNotifications")
            data class DeliveryNotifications(
                @JvmField val requests: List<DeliveryRequestsBean> = emptyList(),
                @SerialName("notification_requests")
                @JvmField val notificationRequests: List<DeliveryRequestsBean> = emptyList(),
            ) : java.io.Serializable

            fun getRequestOption(code: String?): DeliveryRequestsBean? = requests.firstOrNull { it.code == code }

            /**
             * The delivery option picked on the sheet ("fast", "today", ...): it starts as the
             * sheet's delivery type, and DataEntity.resetSelection clears it. The option's title and
             * subtitle are set by the app from the sheet's delivery options; none of the three is
             * part of the loaded sheet.
             */
            @kotlinx.serialization.Transient
            @IgnoredOnParcel
            var optionKey: String? = deliveryType
            @kotlinx.serialization.Transient
            @IgnoredOnParcel
            var optionTitle: String? = null
            @kotlinx.serialization.Transient
            @IgnoredOnParcel
            var optionSubtitle: String? = null

            /** The normal delivery request options, as the request form lists them. */
            val deliveryRequests: List<DeliveryRequestsBean> get() = requests

            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean")
            data class DeliveryRequestsBean(
                @JvmField val code: String? = null,
                @JvmField val text: String? = null,
            ) : java.io.Serializable {

                /** The option's type, as the request form compares it: its code ("5" is typed text). */
                val type: String? get() = code

                /** The option's value, as the request rows compare the picked one: its code. */
                val value: String? get() = code
                /** The option's id and its text, as the order payment matches a preset request id. */
                val id: String? get() = code
                val memo: String? get() = text
            }
        }

        /** One group of ordered cart products, holding the sellers' product groups. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.CartGroup")
        data class CartGroup(
            @SerialName("product_groups")
            val productGroups: List<ProductPage.CartData.CartProductGroup> = emptyList(),
        ) : java.io.Serializable {
            /** The group's product groups, as the order payment reads them. */
            val products: List<ProductPage.CartData.CartProductGroup>
                get() = productGroups
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.PriceInfo")
        data class PriceInfo(
            @SerialName("product_price")
            @JvmField val productPrice: String? = null,
            @SerialName("delivery_fee")
            @JvmField val deliveryFee: String? = null,
            @SerialName("payment_amount")
            @JvmField val paymentAmount: String? = null,
        ) : java.io.Serializable

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.OrdererInfo")
        data class OrdererInfo(
            @JvmField val name: String? = null,
            @JvmField val phone: String? = null,
            @JvmField val email: String? = null,
            /** The member's login id; empty for a guest. */
            @SerialName("user_id")
            @JvmField val userid: String? = null,
        ) : java.io.Serializable {
            /** Whether the orderer's id is kept for the order; the sheet turns it on for a member. */
            @kotlinx.serialization.Transient
            @JvmField var saveId: Boolean = false

            /**
             * The phone certification id and whether the typed phone number is well formed, copied
             * from the orderer form when it is submitted (null while the form was never submitted).
             */
            @kotlinx.serialization.Transient
            @JvmField var certificationId: String? = null
            @kotlinx.serialization.Transient
            @JvmField var phoneVerified: Boolean? = null

            /**
             * The sheet's consents (terms of service, personal information collection and its
             * provision to third parties), ticked on the agreement item; null while untouched.
             */
            @kotlinx.serialization.Transient
            @JvmField var serviceAgreement: Boolean? = null
            @kotlinx.serialization.Transient
            @JvmField var privacyCollectionAgreement: Boolean? = null
            @kotlinx.serialization.Transient
            @JvmField var privacyProvideAgreement: Boolean? = null

            val telephone: String? get() = phone
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DataEntity.DeliveryInfo")
        data class DeliveryInfo(
            @JvmField val message: String? = null,
            /** The fast and today delivery windows the sheet offers. */
            @JvmField val fast: List<TodayInfoData.ShiftBean>? = null,
            @JvmField val today: List<TodayInfoData.ShiftBean>? = null,
        ) : java.io.Serializable

        /**
         * Payment methods, in the order the order sheet lists them; code is the method's key in
         * the option flags and the order request, label the text of its tile.
         */
        enum class PayMethod(val code: String, val label: String) {
            FAST_PAY("fastpay", "빠른 페이"),
            NICE_NAVER_PAY("nicenaverpay", "네이버 페이"),
            NICE_KAKAO_PAY("nicekakaopay", "카카오 페이"),
            KAKAO_PAY("kakaopay", "카카오 페이"),
            NICE_PAYCO("nicepayco", "페이코"),
            TOSS_PAY("tosspay", "토스"),
            CARD("card", "신용카드"),
            BANK("bank", "무통장"),
            PHONE("phone", "휴대폰");

            val title: String get() = label

            /**
             * The PG the order request names beside the method (pgType): "nice" for the methods
             * paid through NICE (their codes start with it), null for the others.
             */
            val detailCode: String?
                get() = if (code.startsWith("nice")) "nice" else null

            companion object {
                @JvmStatic
                fun all(): List<PayMethod> = entries.toList()
            }
        }
    }

    /** A payment method flag of the order sheet: whether it is hidden and its promotion. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.OptionFlag")
    data class OptionFlag(
        @JvmField val id: Int = 0,
        @JvmField val code: String? = null,
        @JvmField val title: String? = null,
        @JvmField val hidden: Boolean = false,
        @SerialName("pay_method_code")
        @JvmField val payMethodCode: String? = null,
        @SerialName("promotion_info")
        @JvmField val promotionInfo: PromotionInfo? = null,
        /** A method listed on the sheet that cannot be picked for this order. */
        @SerialName("is_disabled")
        @JvmField val disabled: Boolean = false,
        /** The method's tile image; the app's own icon is shown without it. */
        @SerialName("image_url")
        @JvmField val imageUrl: String? = null,
    ) : java.io.Serializable {
        /** A method that is neither hidden nor disabled can be picked. */
        val isEnabled: Boolean get() = !hidden && !disabled

        /** The promotion, under the name the payment tile reads. */
        val promotion: PromotionInfo? get() = promotionInfo

        /** A payment method's promotion: its two lines of text and whether the tile shows its badge. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.OptionFlag.PromotionInfo")
        data class PromotionInfo(
            @JvmField val text: String? = null,
            @SerialName("sub_text")
            @JvmField val subText: String? = null,
            @JvmField val show: Boolean = false,
        ) : java.io.Serializable

        /**
         * A hidden or disabled method is ticked off the sheet; checkout needs at least one that is
         * not.
         */
        val checked: Boolean get() = hidden || disabled
    }

    /** A delivery choice (fast, today, ...) with its expected arrival text. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.DeliveryOption")
    data class DeliveryOption(
        @JvmField val key: String? = null,
        @JvmField val title: String? = null,
        @JvmField val subtitle: String? = null,
        @SerialName("is_available")
        @JvmField val isAvailable: Boolean = false,
        /** The option's delivery code; fast delivery codes start with "0202" or "0203". */
        @JvmField val code: String? = null,
    ) : java.io.Serializable {
        /** The expected arrival (the subtitle), as the expected delivery row shows it. */
        val days: String? get() = subtitle

        /**
         * An option the app builds from a delivery window: its key is the option ("fast",
         * "today"), its title the window's type name and its subtitle the expected arrival. The
         * window's type and capacity numbers are kept for the order.
         */
        constructor(
            deliveryType: String?,
            deliveryTypeName: String?,
            arrivalExpectedText: String?,
            isAvailable: Boolean,
            deliveryCapacityNo: String?,
            deliveryCapacityShiftNo: String?,
            deliveryOption: String,
        ) : this(key = deliveryOption, title = deliveryTypeName, subtitle = arrivalExpectedText, isAvailable = isAvailable) {
            this.deliveryType = deliveryType
            this.deliveryCapacityNo = deliveryCapacityNo
            this.deliveryCapacityShiftNo = deliveryCapacityShiftNo
        }

        /** The delivery window's type and capacity numbers, for options the app builds. */
        @kotlinx.serialization.Transient
        var deliveryType: String? = null
        @kotlinx.serialization.Transient
        var deliveryCapacityNo: String? = null
        @kotlinx.serialization.Transient
        var deliveryCapacityShiftNo: String? = null
    }

    /** One term of the personal customs code agreement. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.AgreeTerm")
    data class AgreeTerm(
        @JvmField val title: String? = null,
        @JvmField val content: String = "",
    ) : java.io.Serializable

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryBeans.CustomsAgreementText")
    data class CustomsAgreementText(
        @JvmField val title: String? = null,
        @JvmField val content: String? = null,
    ) : java.io.Serializable, Parcelable
}
