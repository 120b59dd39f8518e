/*
 * Defines the kotlinx.serialization model for a fast-pay method list response: the top level pairs
 * a required data body with nullable meta error detail, overriding the BaseResponse member. The
 * body holds an icon URL and a list of payment methods, each of which may carry card info whose
 * optional promotion holds discount, interest-free and point offers. Each class's @SerialName
 * fixes its serial name, the type name used in polymorphic encoding, and each field's @SerialName
 * maps the snake_case JSON keys to Kotlin names.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Both properties lack defaults, so under the default Json configuration a body without a data or
 * meta key fails to decode; meta may be an explicit null.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse")
data class FastPayMethodResponse(
    val data: DataEntity,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    /**
     * Only the icon URL is required; an absent payment_methods key yields an empty list, and
     * methods then returns that same list rather than a copy.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.DataEntity")
    data class DataEntity(
        @SerialName("bpay_icon_image_url")
        val bPayIconImageUrl: String,
        @SerialName("payment_methods")
        val paymentMethods: ArrayList<PaymentMethodBean> = arrayListOf(),
    ) {
        /** The registered methods, as the order payment reads them. */
        val methods: List<PaymentMethodBean> get() = paymentMethods
    }

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.PaymentMethodBean")
    data class PaymentMethodBean(
        @SerialName("method_id")
        val methodId: String = "",
        @SerialName("payment_type")
        val paymentType: String = "",
        @SerialName("payment_method_type")
        val paymentMethodType: String = "",
        @SerialName("name")
        val name: String = "",
        @SerialName("number")
        val number: String = "",
        @SerialName("icon_image_url")
        val iconImageUrl: String? = "",
        @SerialName("company_name")
        val companyName: String = "",
        @SerialName("background_color")
        val backgroundColor: String = "",
        @SerialName("status")
        val status: FastPayStatus = FastPayStatus.ENABLED,
        @SerialName("disabled_text")
        val disabledText: String = "",
        @SerialName("disabled_sub_text")
        val disabledSubText: String = "",
        @SerialName("card_info")
        val cardInfo: CardInfoBean? = null,
        @SerialName("benefit_text")
        val benefitText: String = "",
        @SerialName("add_point_save_rate")
        val addPointSaveRate: Int = 0,
        @SerialName("regist_datetime")
        val registDateTime: String = "",
        var installmentMonth: Int = 0
    ) {
        /**
         * The method's id, and its payment type and payment method type under the names the order
         * payment sends as fast_pay_info (payment_type, payment_method_type).
         */
        val id: String get() = methodId
        val type: String get() = paymentType
        val code: String get() = paymentMethodType
    }

    /**
     * cardType and isInstallmentAvailable are required. The installment minimum defaults to 0, and
     * promotion stays null when absent.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.CardInfoBean")
    data class CardInfoBean(
        @SerialName("card_type")
        val cardType: String,
        @SerialName("is_installment_available")
        val isInstallmentAvailable: Boolean,
        @SerialName("installment_minimum_amount")
        val installmentMinimumAmount: Int = 0,
        @SerialName("promotion")
        val promotion: PromotionBean? = null
    )

    /**
     * All three offers are optional, so an empty promotion object decodes with every offer null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.PromotionBean")
    data class PromotionBean(
        @SerialName("discount")
        val discount: DiscountBean? = null,
        @SerialName("interest_free")
        val interestFree: InterestFreeBean? = null,
        @SerialName("point")
        val point: PointBean? = null
    )

    /**
     * Only discount_code, due_date and balance may be omitted. The payment bounds are read as
     * Long, while the discount amount and balance are Int.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.DiscountBean")
    data class DiscountBean(
        @SerialName("card_company")
        val cardCompany: String,
        @SerialName("company_code")
        val companyCode: String,
        @SerialName("discount_code")
        val discountCode: String = "",
        @SerialName("due_date")
        val dueDate: String = "",
        @SerialName("minimum_payment_amount")
        val minimumPaymentAmount: Long,
        @SerialName("maximum_payment_amount")
        val maximumPaymentAmount: Long,
        @SerialName("balance")
        val balance: Int = 0,
        @SerialName("discount_amount")
        val discountAmount: Int,
    )

    /**
     * company_code has no default, so the key must be present, though it may be null.
     * installment_free_months becomes an empty list when absent but stays null when sent as null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.InterestFreeBean")
    data class InterestFreeBean(
        @SerialName("card_company")
        val cardCompany: String,
        @SerialName("company_code")
        val companyCode: String?,
        @SerialName("due_date")
        val dueDate: String = "",
        @SerialName("installment_free_months")
        val installmentFreeMonths: List<Int>? = listOf(),
        @SerialName("minimum_payment_amount")
        val minimumPaymentAmount: Int,
    )

    /**
     * Same as the interest-free offer without the month list: company_code must be present but may
     * be null, due_date defaults to "", and the minimum amount is required.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FastPayMethodResponse.PointBean")
    data class PointBean(
        @SerialName("card_company")
        val cardCompany: String,
        @SerialName("company_code")
        val companyCode: String?,
        @SerialName("due_date")
        val dueDate: String = "",
        @SerialName("minimum_payment_amount")
        val minimumPaymentAmount: Int,
    )

}
