package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coupon list response: the coupons of a store, a product or the user's coupon box. JSON keys are
 * snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels")
class CouponModels(
    val data: Data? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /** The coupons of the response, or an empty list when there is no data. */
    val itemList: List<Coupon> get() = data?.coupons ?: emptyList()

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Data")
    data class Data(
        val coupons: List<Coupon> = emptyList(),
        /** The coupon box's first page (is-first) counts both tabs: the usable coupons and the used or expired ones. */
        @SerialName("available_count")
        val availableCount: Int = 0,
        @SerialName("expiration_count")
        val expirationCount: Int = 0,
    )

    /** Also copied through java.io serialization, in the order's coupon picks (the product coupon sheet's arguments). */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon")
    data class Coupon(
        @JvmField val id: String = "",
        @SerialName("coupon_id")
        val couponId: String? = null,
        @SerialName("coupon_no")
        val couponNo: String? = null,
        @JvmField val code: String? = null,
        val name: String? = null,
        val title: String? = null,
        @SerialName("type_name")
        val typeName: String? = null,
        @SerialName("type_description")
        val typeDescription: String? = null,
        @SerialName("usage_condition")
        val usageCondition: String? = null,
        @SerialName("price_condition_text")
        val priceConditionText: String? = null,
        val notice: String? = null,
        @SerialName("used_at")
        val usedAt: String? = null,
        @SerialName("order_number")
        val orderNumber: String? = null,
        @SerialName("end_date")
        val endDate: Long = 0L,
        @SerialName("icon_type")
        val iconType: Int = 0,
        @SerialName("coupon_type")
        val couponType: Int = 0,
        @SerialName("discount_type")
        val discountType: CouponSale.DiscountType? = null,
        @SerialName("discount_value")
        val discountValue: Double? = null,
        @SerialName("discount_price")
        val discountPrice: Double = 0.0,
        @SerialName("is_max_discount")
        val isMaxDiscount: Boolean = false,
        @SerialName("sort_key")
        val sortKey: Int = 0,
        var status: CouponStatus = CouponStatus.NORMAL,
        val target: Target = Target(),
        val seller: BookMarkRoute.Seller? = null,
        val sale: CouponSale? = null,
        val tag: CouponTag? = null,
        val benefit: Benefit? = null,
        @SerialName("excluded_product_ids")
        val excludedProductIds: List<String> = emptyList(),
        @SerialName("excluded_group_ids")
        val excludedGroupIds: List<String> = emptyList(),
        /** The least price the coupon's products must reach for the coupon to apply. */
        @SerialName("min_price")
        val minimumPrice: Double = 0.0,
        /** The category the coupon is issued for (type T040 marks a category coupon, T020 one with target products). */
        val category: Category = Category(),
        /** The line under the title on the event page's coupon card. */
        val subtitle: String? = null,
        /** The optional description line of the event page's coupon card. */
        val description: String? = null,
    ) : Parcelable, java.io.Serializable {

        /**
         * The price the coupon applies to in the current cart; written by the cart, not loaded.
         * Kept out of equals and hashCode, as the cart keys maps by coupon.
         */
        @kotlinx.serialization.Transient
        @IgnoredOnParcel
        var amount: Double = 0.0

        /** The coupon's discount, under the name the order request reads. */
        val couponSale: CouponSale? get() = sale

        /** The coupon's end date (epoch seconds), sent with the order as its validity end. */
        val validityEndTime: Long get() = endDate

        /** The amount the coupon takes off its product's line, as the order sheet's product row shows it. */
        val discountAmount: Double get() = discountPrice

        /**
         * The status a card shows: a coupon still in NORMAL status whose end date (epoch seconds)
         * has passed counts as TERMINATION.
         */
        fun resolveStatus(): CouponStatus =
            if (status == CouponStatus.NORMAL && endDate > 0L && endDate * 1000L < System.currentTimeMillis()) {
                CouponStatus.TERMINATION
            } else {
                status
            }

        /**
         * Whether the coupon has ended: used, expired (by status or by its passed end date) or
         * disabled. Such cards are drawn dimmed.
         */
        val isExpired: Boolean
            get() = resolveStatus() >= CouponStatus.USED

        object CouponSerializer : KSerializer<Coupon> by serializer()

        /**
         * NORMAL: downloadable, ISSUE: already downloaded, USED, TERMINATION (expired), DISABLE.
         * Callers compare by declaration order (USED and later are ended).
         */
        @Serializable
        enum class CouponStatus {
            @SerialName("normal") NORMAL,
            @SerialName("issue") ISSUE,
            @SerialName("used") USED,
            @SerialName("termination") TERMINATION,
            @SerialName("disable") DISABLE,
        }

        /** What the coupon applies to, as read from Target.code. */
        enum class CouponTarget {
            ALL_PRODUCT,
            SOME_PRODUCT,
            CATEGORY,
            SELLER,
            EVENT,
            HARU_DELIVERY,
            BRANDI_DELIVERY,
            NORMAL_SELLER,
        }

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon.Target")
        data class Target(
            val code: String? = null,
        ) : Parcelable, java.io.Serializable

        /** The key (seller or category) and product group ids the coupon targets. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon.Benefit")
        data class Benefit(
            val key: String? = null,
            @SerialName("target_ids")
            val targetIds: List<String>? = null,
            /** The benefit's link text shown on the event page's coupon card. */
            val text: String? = null,
        ) : Parcelable, java.io.Serializable

        /** The coupon's category type code and, for a category coupon, the category id. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon.Category")
        data class Category(
            val type: String? = null,
            @SerialName("target_id")
            val targetId: String? = null,
        ) : Parcelable, java.io.Serializable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon.CouponTag")
        data class CouponTag(
            val type: String? = null,
            val text: String? = null,
        ) : Parcelable, java.io.Serializable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponModels.Coupon.CouponSale")
        data class CouponSale(
            @SerialName("discount_type")
            val discountType: DiscountType? = null,
            val value: Double = 0.0,
        ) : Parcelable, java.io.Serializable {
            @Serializable
            enum class DiscountType {
                @SerialName("price") PRICE,
                @SerialName("percent") PERCENT,
            }
        }
    }
}
