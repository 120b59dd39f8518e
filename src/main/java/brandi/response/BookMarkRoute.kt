package brandi.response

import android.os.Parcelable
import session.AuthSessionHolder
import bookmark.BookmarkDataType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Product-detail response models: the product (OrderModelGroup), its seller, options and the
 * summary handed to the order screen (TimerState). JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute")
class BookMarkRoute {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller")
    data class Seller(
        @JvmField val id: String? = null,
        @SerialName("seller_id")
        @JvmField val sellerId: String? = null,
        @JvmField val name: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("product_count")
        val productCount: Int = 0,
        val tags: List<Tag> = emptyList(),
        @SerialName("is_payback")
        @JvmField val isPayback: Boolean = false,
        val payback: Payback? = null,
        @SerialName("chat_id")
        val chatId: String? = null,
        @SerialName("chat_url")
        val chatUrl: String? = null,
        @SerialName("is_bookmark")
        val isBookmark: Boolean = false,
        @SerialName("bookmark_count")
        val bookmarkCount: Int = 0,
        @JvmField val detail: Detail? = null,
        @JvmField val items: List<ProductListData.ProductDataBean> = emptyList(),
        @JvmField var isSelected: Boolean = false,
        @SerialName("pb_seller_id")
        val pbSellerId: String? = null,
        val rank: Int = 0,
        /** Set once the payback visit is complete; a tap then opens the payback store. */
        @SerialName("has_payback")
        val hasPayback: Boolean = false,
        @SerialName("seller_flag")
        var sellerFlag: String? = null,
        @SerialName("is_scrap_seller")
        val isScrapSeller: Boolean = false,
        /** 1 shows the store's coupon button. */
        @SerialName("coupon_flag")
        val couponFlag: Int = 0,
        @SerialName("is_coupon_downloadable")
        val isCouponDownloadable: Boolean = false,
        @SerialName("has_new_coupon")
        val hasNewCoupon: Boolean = false,
        /** The store information shown on the store info screen. */
        val info: SellerInfoData.Info? = null,
        /** The store's business registration, listed on the product info tab. */
        @SerialName("business_info")
        val businessInfo: BusinessInfo? = null,
        /** The kind of store, whose code the review list is opened with. */
        @SerialName("store_type")
        val storeType: StoreType? = null,
    ) : KoinComponent, Parcelable {
        /** A store kind: its code and display name. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller.StoreType")
        data class StoreType(
            val code: String? = null,
            val name: String? = null,
        ) : Parcelable

        @delegate:Transient
        val authSessionHolder: AuthSessionHolder by inject()

        val isPayBackSeller: Boolean get() = isPayback

        val isBookMarked: Boolean get() = isChecked()

        fun isValid(): Boolean = !id.isNullOrEmpty()

        // Payback stores are kept in their own bookmark list.
        fun isChecked(): Boolean = authSessionHolder.bookmarkManager().isBookmarked(
            id,
            isBookmark,
            if (isPayback) BookmarkDataType.PAYBACK_STORE else BookmarkDataType.STORE
        )

        // The server count, moved by one when the current bookmark state differs from the server's.
        fun wishCount(): Int {
            val checked = isChecked()
            return if (isBookmark == checked) {
                bookmarkCount
            } else if (checked) {
                bookmarkCount + 1
            } else {
                bookmarkCount - 1
            }
        }

        object SellerSerializer : KSerializer<Seller> by serializer()

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller.Tag")
        data class Tag(
            val name: String = "",
        ) : Parcelable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller.Payback")
        data class Payback(
            val rate: Int = 0,
            @SerialName("has_visit_mission")
            val hasVisitMission: Boolean = false,
            @SerialName("visit_mission_reward")
            val visitMissionReward: Int = 0,
        ) : Parcelable

        /** A store's business registration: its name, representative and registration numbers. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller.BusinessInfo")
        data class BusinessInfo(
            @SerialName("business_name")
            val businessName: String? = null,
            @SerialName("representative_name")
            val representativeName: String? = null,
            @SerialName("business_code")
            val businessCode: String? = null,
            @SerialName("mail_order_business_code")
            val mailOrderBusinessCode: String? = null,
        ) : Parcelable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Seller.Detail")
        data class Detail(
            @JvmField val label: String? = null,
        ) : Parcelable
    }

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup")
    data class OrderModelGroup(
        @SerialName("product_id")
        val productId: String? = null,
        @SerialName("product_no")
        @JvmField val productNo: String? = null,
        @SerialName("product_code")
        val productCode: String? = null,
        val name: String? = null,
        @SerialName("product_name")
        @JvmField val productName: String? = null,
        @SerialName("brand_name")
        val brandName: String? = null,
        @SerialName("image_url")
        var imageUrl: String? = null,
        @SerialName("image_thumbnail_url")
        val imageThumbnailUrl: String? = null,
        @SerialName("product_image_thumbnail_url")
        val productImageThumbnailUrl: String? = null,
        @JvmField val images: List<Image> = emptyList(),
        val price: String = "0",
        @SerialName("sale_price")
        val salePrice: String = "0",
        @SerialName("price_text")
        val priceText: String? = null,
        @SerialName("sale_percent")
        val salePercent: Int = 0,
        @SerialName("on_sale_percent")
        val onSalePercent: Int? = null,
        @SerialName("is_time_limited")
        val isTimeLimited: Boolean = false,
        @SerialName("sale_end_time")
        val saleEndTime: Long = 0,
        @SerialName("is_sellable")
        val isSellable: Boolean? = null,
        @SerialName("is_purchased")
        val isPurchased: Boolean? = null,
        @SerialName("is_sold_out")
        val isSoldOut: Boolean? = null,
        @SerialName("is_temporary_sold_out")
        val isTemporarySoldOut: Boolean? = null,
        @SerialName("is_new")
        val isNew: Boolean? = null,
        @SerialName("stock_count")
        val stockCount: Long? = null,
        @SerialName("update_tm")
        val updateTm: Long? = null,
        @SerialName("seller_name")
        var sellerName: String? = null,
        @SerialName("seller_id")
        var sellerId: String? = null,
        @SerialName("seller_code")
        val sellerCode: String? = null,
        @JvmField val seller: Seller? = null,
        @SerialName("is_bookmark")
        val isBookmark: Boolean = false,
        @SerialName("bookmark_count")
        val bookmarkCount: Int = 0,
        @SerialName("adjusted_bookmark_count")
        val adjustedBookmarkCount: Int? = null,
        @SerialName("bookmark_expire_time")
        val bookmarkExpireTime: Long = 0,
        @SerialName("wish_count")
        var wishCount: Int = 0,
        @JvmField var lastChecked: Boolean = false,
        @SerialName("is_today_delivery")
        @JvmField val isTodayDelivery: Boolean = false,
        @SerialName("has_fast_delivery")
        @JvmField val hasFastDelivery: Boolean = false,
        @SerialName("delivery_info")
        @JvmField val deliveryInfo: DeliveryInfo? = null,
        @SerialName("overseas_delivery_image_url")
        @JvmField val overseasDeliveryImageUrl: String? = null,
        @JvmField val title: String? = null,
        @JvmField val subtitle: String? = null,
        val number: String? = null,
        @JvmField val rank: String? = null,
        @JvmField val code: String? = null,
        @JvmField val available: Boolean = false,
        @JvmField val closed: Boolean = false,
        @SerialName("status_label")
        @JvmField val statusLabel: String? = null,
        @JvmField val items: List<String>? = null,
        @JvmField val timestamp: Long = 0,
        @JvmField val flagged: Boolean = false,
        @JvmField val note: String? = null,
        /** The product's coupons; the coupon download page hands the updated list back. */
        @JvmField var coupons: ArrayList<CouponModels.Coupon> = arrayListOf(),
        /** How the options are combined; the option sheet reads it as ProductOptionViewModel.OptionFilterType. */
        @SerialName("option_type")
        @JvmField val optionType: String? = null,
        /** The product's information notice, one titled entry each, listed on the info tab. */
        @SerialName("info_items")
        val infoItems: List<InfoItem> = emptyList(),
        /** The seller's delivery and return policy for this product. */
        @SerialName("delivery_policy")
        val deliveryPolicy: DeliveryPolicy? = null,
        /** The product's detail page, as HTML shown in the detail tab's web view. */
        @SerialName("content_html")
        val contentHtml: String? = null,
        /** Products styled together with this one (the cody section). */
        @SerialName("cody_products")
        val codyProducts: List<ProductListData.ProductDataBean>? = null,
        /** The product's first- and second-level category names. */
        @SerialName("first_category")
        val firstCategory: String? = null,
        @SerialName("second_category")
        val secondCategory: String? = null,
        /** The product's tags; each opens its tag's product list. */
        val tags: List<Tag>? = null,
        /** The product's brand. */
        val brand: Brand? = null,
        /** The product's price breakdown (list price, discounts, price with coupons). */
        @SerialName("price_info")
        val priceInfo: PriceInfo = PriceInfo(),
        /** The price breakdown while a time sale runs (isTimeLimited). */
        @SerialName("time_sale_price_info")
        val timeSalePrice: PriceInfo? = null,
        /** The extra benefit shown under the price, when the product has one. */
        @SerialName("benefit_info")
        val benefitInfo: BenefitInfo? = null,
        /** Points earned by buying the product. */
        val point: Int = 0,
        /** The product carries the genuine-product guarantee, whose notice the info button opens. */
        @SerialName("is_genuine")
        val showInfoButton: Boolean = false,
        /** A product that cannot be bought now takes restock alarms. */
        @SerialName("is_restock_available")
        val isRestockAvailable: Boolean? = null,
        /** A further discount on top of the sale and coupons, in won. */
        @SerialName("extra_discount_price")
        val extraDiscount: String? = null,
        /** The product's categories, one per depth (root, 1, 2, ...). */
        val categories: List<Category>? = null,
        /** A new arrival on its time-limited new-product discount (the bookmark list's is_new_discount). */
        @SerialName("is_new_discount")
        val isNewProductDiscount: Boolean = false,
    ) : KoinComponent, Parcelable {
        @delegate:Transient
        val authSessionHolder: AuthSessionHolder by inject()

        val timerEnd: Long get() = saleEndTime

        // A time-limited sale runs until saleEndTime, in epoch seconds.
        fun isTimerRunning(): Boolean = isTimeLimited && saleEndTime - System.currentTimeMillis() / 1000 > 0

        fun isExpired(): Boolean = isTimeLimited && saleEndTime - System.currentTimeMillis() / 1000 <= 0

        fun priceAsFloat(): Float = price.toFloatOrNull() ?: 0f

        fun checkBookmarked(): Boolean = authSessionHolder.bookmarkManager().isBookmarked(
            productId,
            isBookmark,
            BookmarkDataType.PRODUCT
        )

        fun isChecked(): Boolean = checkBookmarked()

        // The server count, moved by one when the current bookmark state differs from the server's.
        fun currentWishCount(): Int {
            val checked = checkBookmarked()
            return if (isBookmark == checked) {
                bookmarkCount
            } else if (checked) {
                bookmarkCount + 1
            } else {
                bookmarkCount - 1
            }
        }

        /** A product's brand: its id and name. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.Brand")
        data class Brand(
            val id: String? = null,
            val name: String? = null,
        ) : Parcelable, java.io.Serializable

        /** One tag of the product. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.Tag")
        data class Tag(
            val id: String? = null,
            val name: String? = null,
        ) : Parcelable

        /** One entry of the product information notice; value may hold several lines. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.InfoItem")
        data class InfoItem(
            val title: String? = null,
            val value: String? = null,
        ) : Parcelable

        /** One category of the product; depth is "root", "1", "2", ... */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.Category")
        data class Category(
            val id: String? = null,
            val name: String? = null,
            val depth: String? = null,
        ) : Parcelable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.Image")
        data class Image(
            @SerialName("image_url")
            @JvmField val imageUrl: String? = null,
        ) : Parcelable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.DeliveryInfo")
        data class DeliveryInfo(
            @JvmField val items: List<String>? = null,
            /** The delivery row's heading and its detail text. */
            @JvmField val title: String? = null,
            @JvmField val description: String? = null,
        ) : Parcelable

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.OrderItemData")
        data class OrderItemData(
            val id: String? = null,
            @SerialName("restock_notice")
            val restockNotice: RestockNotice? = null,
            @SerialName("option_values")
            val optionValues: List<OptionValue> = emptyList(),
            @SerialName("add_price")
            val addPrice: String? = null,
            val stock: Int = 0,
            @SerialName("is_sold_out")
            val soldOut: Boolean = false,
            @SerialName("is_restockable")
            val restockable: Boolean = false,
            @SerialName("is_today_delivery")
            val todayDelivery: Boolean = false,
            @SerialName("is_new")
            val isNew: Boolean = false,
            /** The restock notice text shown on the option row; the option model updates it. */
            @SerialName("restock_message")
            var restockMessage: String? = null,
            /** The purchase limit the option sheet checks a chosen quantity against. */
            val limit: Int = 0,
            /** The quantity chosen in the option sheet; it is not part of the response. */
            var count: Int = 0,
            /** The option's unit price on the order screen: the product's sale price plus addPrice. */
            @SerialName("final_price")
            var finalPrice: Int = 0,
        ) : Parcelable {
            object OrderItemDataSerializer : KSerializer<OrderItemData> by serializer()

            /** One option value (such as a colour or a size) that makes up this option. */
            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.OrderItemData.OptionValue")
            data class OptionValue(
                val name: String? = null,
                /** The option step this value belongs to (such as colour or size); the option sheet lists steps by it. */
                val title: String? = null,
            ) : Parcelable

            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.OrderItemData.RestockNotice")
            data class RestockNotice(
                val detail: Detail? = null,
            ) : Parcelable {
                @Parcelize
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.OrderItemData.RestockNotice.Detail")
                data class Detail(
                    @SerialName("is_restock")
                    var isRestock: Boolean = false,
                ) : Parcelable
            }
        }

        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.OrderModelGroup.OptionItem")
        data class OptionItem(
            val price: String = "0",
            @SerialName("final_price")
            var finalPrice: Int = 0,
        ) : Parcelable
    }

    /**
     * A product's price breakdown: the list price, the sale and coupon discounts, the discount rate
     * in percent and the price once the coupons are applied. Amounts are won, as strings.
     */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.PriceInfo")
    data class PriceInfo(
        val price: String? = null,
        @SerialName("coupon_discount_price")
        val couponDiscount: String? = null,
        @SerialName("sale_discount_price")
        val saleDiscount: String? = null,
        @SerialName("discount_rate")
        val discountRate: Int = 0,
        @SerialName("coupon_applied_price")
        val couponAppliedPrice: String? = null,
    ) : Parcelable

    /** A benefit shown on the product page: its title, an optional subtitle and a description. */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.BenefitInfo")
    data class BenefitInfo(
        val title: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
    ) : Parcelable

    /** The product summary handed to the order screen in a Bundle ("dataEntity"). */
    @Parcelize
    data class TimerState(
        val title: String?,
        val subtitle: String?,
        val number: Int,
        val rank: Int,
        val available: Boolean,
        val closed: Boolean,
        val expired: Boolean,
        val statusLabel: String?,
        val items: List<String>?,
        val timestamp: Long,
        val flagged: Boolean,
        val note: String?,
        val sellerId: String?,
        val sellerName: String?,
        val sellerLabel: String?,
        val code: Int,
        // Read by the option sheet: the time sale's end (epoch seconds) and whether it still runs,
        // whether options can be chosen, whether restock rows show, and the option type.
        val endTime: Long = 0,
        val running: Boolean = false,
        val isAvailable: Boolean = false,
        val showRestock: Boolean = false,
        val optionType: String? = null,
        // The product's sale price, which the option sheet adds each option's extra price to.
        val price: Int = 0,
    ) : Parcelable

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.HeaderInfo")
    data class HeaderInfo(
        @JvmField val visible: Boolean = false,
    ) : Parcelable

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.FastpaySave")
    data class FastpaySave(
        @SerialName("save_text")
        val saveText: String? = null,
    ) : Parcelable

    /** A product as sent in a bookmark request. */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.ProductDataBean")
    data class ProductDataBean(
        @SerialName("image_url")
        val imageUrl: String = "",
        @SerialName("is_like")
        val isLike: Boolean = false,
        @SerialName("bookmark_count")
        val bookmarkCount: Int = 0,
        val id: String = "",
        val name: String = "",
        @SerialName("brand_name")
        val brandName: String? = null,
        @SerialName("sale_price")
        val salePrice: String = "0",
        @SerialName("soldout_type")
        val soldoutType: Boolean = false,
        @SerialName("new_type")
        val newType: Boolean = false,
        @SerialName("stock_count")
        val stockCount: Long = 0,
        @SerialName("seller_name")
        val sellerName: String = "",
        @SerialName("seller_code")
        val sellerCode: String = "",
        @SerialName("is_temporary_sold_out")
        val isTemporarySoldOut: Boolean = false,
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Data")
    class Data {
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkRoute.Data.OrderItemPair")
        data class OrderItemPair(
            val name: String? = null,
        )
    }

    /** The product (order model group) a product response carries as its data. */
    @SerialName("data")
    var orderModelGroup: OrderModelGroup? = null
}
