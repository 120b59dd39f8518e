package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cart page response: the cart's products grouped by seller, and the cart coupons that may apply.
 * JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage")
class ProductPage(
    val data: CartData = CartData(),
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData")
    data class CartData(
        val sellers: List<SectionData> = emptyList(),
        val coupons: List<CouponModels.Coupon>? = null,
    ) {
        /** The cart coupons, or an empty list when the cart offers none. */
        val couponList: List<CouponModels.Coupon>
            get() = coupons.orEmpty()

        /** One seller row of the cart list. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.SectionData")
        data class SectionData(
            val seller: CartProductGroup? = null,
            /** Whether every product of the seller is ticked; set by the cart list, not loaded. */
            @kotlinx.serialization.Transient
            val isAllSelected: Boolean = false,
        )

        /** A seller's products in the cart, with the delivery price of that seller. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup")
        data class CartProductGroup(
            @JvmField val id: String? = null,
            @JvmField val name: String? = null,
            @SerialName("delivery_price_text")
            val deliveryPriceText: String? = null,
            val products: List<CartProduct> = emptyList(),
        ) {
            /** Every product of the seller, including the products grouped under a parent. */
            val allProducts: List<CartProduct>
                get() = products.flatMap { listOf(it) + it.products }

            /** An ordered product is also copied through java.io serialization (the product coupon sheet's arguments). */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct")
            @Parcelize
            data class CartProduct(
                @SerialName("product_id")
                val productId: String? = null,
                @SerialName("group_key")
                val groupKey: String? = null,
                @SerialName("delivery_type")
                val deliveryType: String? = null,
                @SerialName("unit_price")
                val unitPrice: Double = 0.0,
                @SerialName("unit_original_price")
                val unitOriginalPrice: Double = 0.0,
                @SerialName("price_text")
                val priceText: String? = null,
                @SerialName("min_qty")
                val minQty: Int = 0,
                @SerialName("max_qty")
                val maxQty: Int = 0,
                @SerialName("stock_qty")
                val stockQty: Int = 0,
                @SerialName("is_sold_out")
                val isSoldOut: Boolean = false,
                @SerialName("is_hidden")
                val isHidden: Boolean = false,
                @SerialName("is_disabled_by_stock")
                val isDisabledByStock: Boolean = false,
                @SerialName("is_parent_product")
                val isParentProduct: Boolean = false,
                @SerialName("is_today_delivery")
                val isTodayDelivery: Boolean = false,
                @SerialName("status_info")
                val statusInfo: StatusInfo? = null,
                @SerialName("coupon_refs")
                val couponRefs: List<CouponRef> = emptyList(),
                @SerialName("applied_coupons")
                val appliedCoupons: List<CouponModels.Coupon> = emptyList(),
                val products: List<CartProduct> = emptyList(),
                private var qty: Int = 0,
                private var price: Double = 0.0,
                @SerialName("discount_amount")
                private var discountAmount: Double = 0.0,
                @SerialName("is_selected")
                private var selected: Boolean = true,
                /** The coupons that may apply to this product. */
                @SerialName("coupons")
                val couponList: List<CouponModels.Coupon> = emptyList(),
                @SerialName("restock_info")
                val restockInfo: RestockInfo? = null,
                /** The chosen option's name, as the order sheet lists it. */
                @SerialName("option_name")
                val optionName: String? = null,
                /**
                 * False for a product of an additional (selection) option, which can only be bought
                 * together with a checked product of the same group.
                 */
                val checked: Boolean = true,
                /** The editor (seller staff) id the product is ordered under. */
                @SerialName("editor_id")
                val editorId: String? = null,
                /** The extra price of the chosen option. */
                @SerialName("option_add_price")
                private val optionAddPrice: Double = 0.0,
                /** The product's delivery code (normal, today, pick-up ...), sent with the order. */
                @SerialName("delivery_code")
                val deliveryCode: String? = null,
                /** The id the product is tracked under (ad and analytics events); the product id stands in when absent. */
                @SerialName("content_id")
                val contentId: String? = null,
                /** The product's name. */
                val name: String? = null,
                /** The product's brand: its id and name. */
                val brand: BookMarkRoute.OrderModelGroup.Brand? = null,
                /** The chosen option values, each under its option code. */
                val options: List<Option> = emptyList(),
                /** The product's image, as the coupon sheet's product rows show it. */
                @SerialName("image_url")
                val imageUrl: String? = null,
            ) : Parcelable, java.io.Serializable {
                /** The row's price, as the purchase tracking values it (the same as price()). */
                fun basePrice(): Double = price

                /** The discount taken off the row's price. */
                fun discount(): Double = discountAmount

                /** The product's name, as the order sheet's product row shows it. */
                val productName: String? get() = name

                /** The chosen option ("color / size"), as the order sheet's product row shows it. */
                val optionPath: String? get() = optionName

                /** The chosen option's extra price, which the order sheet's row adds to each unit. */
                fun extraPrice(): Double = optionAddPrice

                /** The coupons the product's row on the order sheet offers (none: no coupon to pick). */
                val optionList: List<CouponModels.Coupon> get() = couponList

                /** The option's stock; the order sheet greys a row whose stock is below [limit]. */
                val stock: Int get() = stockQty

                /** The least count the product is sold in. */
                val limit: Int get() = minQty

                /** Whether the ordered count reaches the least count the product is sold in. */
                val isLimitReached: Boolean get() = qty >= minQty

                /** Sold out, hidden or out of stock: the product can't be ordered. */
                val isExcluded: Boolean get() = selectStatus() == SelectedState.DISABLE

                /** One chosen option value of the product; code tells which option it is. */
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct.Option")
                @Parcelize
                data class Option(
                    val code: String? = null,
                    val value: String? = null,
                ) : Parcelable, java.io.Serializable

                enum class SelectedState { SELECTED, UNSELECTED, DISABLE }

                /** The product id, under the name the order request reads. */
                val id: String? get() = productId

                fun quantity(): Int = qty

                /** The quantity as a count change sets it (the guest row's and PUT cart count's new count). */
                var sortIndex: Int
                    get() = qty
                    set(value) {
                        qty = value
                    }

                fun addPrice(): Double = optionAddPrice

                fun price(): Double = price

                fun discountAmount(): Double = discountAmount

                fun setSelected(selected: Boolean) {
                    this.selected = selected
                }

                /** Today delivery is offered for the product. */
                fun isAvailable(): Boolean = isTodayDelivery

                /** Sold-out, hidden or out-of-stock products cannot be selected. */
                fun selectStatus(): SelectedState = when {
                    isSoldOut || isHidden || isDisabledByStock -> SelectedState.DISABLE
                    selected -> SelectedState.SELECTED
                    else -> SelectedState.UNSELECTED
                }

                fun toSimpleProduct(): CartSimpleProduct = CartSimpleProduct(productId = productId ?: "", quantity = qty)

                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct.StatusInfo")
                @Parcelize
                data class StatusInfo(
                    val key: String? = null,
                    val flag: Boolean = false,
                ) : Parcelable, java.io.Serializable

                /** The restock alarm of a sold-out product. */
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct.RestockInfo")
                @Parcelize
                data class RestockInfo(
                    val status: Status? = null,
                ) : Parcelable, java.io.Serializable {
                    @Serializable
                    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct.RestockInfo.Status")
                    @Parcelize
                    data class Status(
                        @SerialName("is_restock_requested")
                        var isRestockRequested: Boolean = false,
                    ) : Parcelable, java.io.Serializable
                }

                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartProduct.CouponRef")
                @Parcelize
                data class CouponRef(
                    val key: String? = null,
                ) : Parcelable, java.io.Serializable
            }

            /** The product id and count a cart request names. */
            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductPage.CartData.CartProductGroup.CartSimpleProduct")
            data class CartSimpleProduct(
                @SerialName("product_id")
                val productId: String = "",
                val quantity: Int = 0,
            ) : Parcelable
        }
    }
}
