/*
 * Models a product list response that kotlinx.serialization decodes from JSON and whose items
 * Android can pass between screens as Parcelables. Each item keeps the server fields under their
 * snake_case names and adds camelCase read-only getters over them. Bookmark state is reconciled at
 * read time: the item injects an AuthSessionHolder through Koin and asks its bookmark manager
 * whether the product is bookmarked. When that answer differs from the server flag, the server's
 * count is shifted by one. Equality and hashing are hand-written over the constructor fields only.
 */
package brandi.response

import android.os.Parcelable
import session.AuthSessionHolder
import bookmark.BookmarkDataType
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import brandi.response.BookMarkRoute.Seller

/**
 * When the JSON has no data key, the list defaults to an empty ArrayList rather than null, so
 * callers can iterate without a null check; meta stays null unless error details are sent.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListData")
data class ProductListData(
    @JvmField val data: List<ProductDataBean> = ArrayList(),
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * Constructor fields travel through both JSON and the parcel, while properties declared in the
     * body (the injected holder, isSell, bannerId) stay out of the parcel. The var fields
     * imp_trackers, click_trackers, productIdForFolderNudge and isDbBookmark can change after
     * decoding. Because equals and hashCode read them, changing one changes how the item behaves
     * as a set member or map key.
     */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductListData.ProductDataBean")
    data class ProductDataBean(
        val image_medium_url: String = "",
        val image_url: String = "",
        @SerialName("is_bookmark")
        val _isBookmark: Boolean = false,
        val is_delete: Boolean = false,
        val seller: Seller = Seller(),
        val is_free_delivery: Boolean = false,
        val is_heart_delivery: Boolean = false,
        val is_special_price: Boolean = false,
        val is_new: Boolean = false,
        val is_today_delivery: Boolean = false,
        val is_overseas_delivery: Boolean = false,
        val purchase_count: Int = 0,
        val rank: Int = 0,
        val is_admin_exhibition: Boolean = false,
        val root_category_no: String = "",
        val root_category_name: String = "",
        val x_data: String? = null,
        val is_ad: Boolean = false,
        var imp_trackers: String? = null,
        var click_trackers: String? = null,
        val bookmark_count: Int = 0,
        val price: String = "0",
        val sale_price: String = "",
        val sale_percent: Int = 0,
        val id: String = "",
        val name: String = "",
        val image_thumbnail_url: String? = null,
        val is_sell: Boolean = false,
        val is_sold_out: Boolean = false,
        val is_purchased: Boolean = false,
        val updateTm: Long = 0,
        val sellerName: String = "",
        val sellerId: String = "",
        val is_temporary_sold_out: Boolean = false,
        @SerialName("similar_products")
        val similarProducts: List<ProductDataBean>? = null,
        @SerialName("folder_id")
        val folderId: String? = null,
        @SerialName("original_sale_price")
        val originalSalePrice: Int = 0,
        var productIdForFolderNudge: String = "",
        var isDbBookmark: Boolean = false,
        /** The price with the best coupon applied; 0 when no coupon applies. */
        @SerialName("coupon_price")
        val couponPrice: Int = 0,
    ) : KoinComponent, Parcelable {
        // 현재 즐겨찾기 정보를 가져와서 사용
        @delegate:Transient
        val authSessionHolder: AuthSessionHolder by inject()

        // 현재 즐겨찾기 상태가 서버 값과 다르면 개수를 하나 보정
        fun getAdjustedBookmarkCount(): Int {
            // Compares the server flag with the manager's current answer; checkBookmarked runs
            // again in the next branch, so the manager is consulted up to twice per call. Example:
            // bookmark_count 10, _isBookmark false and the manager says bookmarked gives 11. With
            // _isBookmark true and the manager saying not bookmarked, it gives 9. Matching answers
            // return 10.
            return if (_isBookmark == checkBookmarked()) {
                bookmark_count
            } else if (checkBookmarked()) {
                bookmark_count + 1
            } else {
                bookmark_count - 1
            }
        }

        // The first access of authSessionHolder resolves it lazily from Koin, so Koin must be
        // started before this runs, including on instances restored from a parcel.
        fun checkBookmarked() = authSessionHolder.bookmarkManager().isBookmarked(
            id,
            _isBookmark,
            BookmarkDataType.PRODUCT
        )


        // Stored once at construction rather than recomputed; both inputs are vals, so it cannot
        // go stale. Example: is_sell true with is_sold_out true gives false.
        val isSell = is_sell && !is_sold_out

        // The list screens read the product's fields under these names.
        /** Whether it can be bought now: on sale and not sold out. */
        val isSellable: Boolean get() = isSell
        // These getters have no backing fields, so they add nothing to the parcel, the JSON,
        // equality or the hash.
        val isTodayDelivery: Boolean get() = is_today_delivery
        val isOverseasDelivery: Boolean get() = is_overseas_delivery
        val imageUrl: String get() = image_url
        val purchaseCount: Int get() = purchase_count
        // This is the raw server count; use getAdjustedBookmarkCount for the count corrected by
        // the local bookmark state.
        val bookmarkCount: Int get() = bookmark_count
        /** The sale price in won; a price the server sends unreadable counts as 0. */
        val salePrice: Int get() = sale_price.toIntOrNull() ?: 0
        /** The discount in percent off the price; 0 when the product is not discounted. */
        val saleRate: Int get() = sale_percent
        // Same value as saleRate. The salePrice getter above parses on every read: "12000" gives
        // 12000, while the default empty string or a number past Int.MAX_VALUE gives 0.
        val salePercent: Int get() = sale_percent
        /** The medium-size product image, as the grid cells load it. */
        val imageMediumUrl: String get() = image_medium_url
        /** The ad's click tracker URL, sent when the card is tapped; null for a product that is no ad. */
        val clickTrackers: String? get() = click_trackers
        /** The banner the product was listed under; not part of the parcel or of equality. */
        @IgnoredOnParcel
        @SerialName("banner_id")
        var bannerId: String? = null

        // Checks every constructor field in the same order that hashCode mixes them; bannerId,
        // isSell and the injected holder are left out. A new constructor field must be added both
        // here and in hashCode. Otherwise two items that differ only in that field will compare
        // equal.
        override fun equals(other: Any?): Boolean {
            return other is ProductDataBean &&
                    image_medium_url == other.image_medium_url &&
                    image_url == other.image_url &&
                    _isBookmark == other._isBookmark &&
                    is_delete == other.is_delete &&
                    seller == other.seller &&
                    is_free_delivery == other.is_free_delivery &&
                    is_heart_delivery == other.is_heart_delivery &&
                    is_special_price == other.is_special_price &&
                    is_new == other.is_new &&
                    is_today_delivery == other.is_today_delivery &&
                    is_overseas_delivery == other.is_overseas_delivery &&
                    purchase_count == other.purchase_count &&
                    rank == other.rank &&
                    is_admin_exhibition == other.is_admin_exhibition &&
                    root_category_no == other.root_category_no &&
                    root_category_name == other.root_category_name &&
                    x_data == other.x_data &&
                    is_ad == other.is_ad &&
                    imp_trackers == other.imp_trackers &&
                    click_trackers == other.click_trackers &&
                    bookmark_count == other.bookmark_count &&
                    price == other.price &&
                    sale_price == other.sale_price &&
                    sale_percent == other.sale_percent &&
                    id == other.id &&
                    name == other.name &&
                    image_thumbnail_url == other.image_thumbnail_url &&
                    is_sell == other.is_sell &&
                    is_sold_out == other.is_sold_out &&
                    is_purchased == other.is_purchased &&
                    updateTm == other.updateTm &&
                    sellerName == other.sellerName &&
                    sellerId == other.sellerId &&
                    is_temporary_sold_out == other.is_temporary_sold_out &&
                    similarProducts == other.similarProducts &&
                    folderId == other.folderId &&
                    originalSalePrice == other.originalSalePrice &&
                    productIdForFolderNudge == other.productIdForFolderNudge &&
                    isDbBookmark == other.isDbBookmark &&
                    couponPrice == other.couponPrice
        }

        // Must stay consistent with equals. Each field is folded in as 31 * result + hash, and
        // nullable fields contribute 0 when null. Int overflow simply wraps, which is fine because
        // only consistency matters.
        override fun hashCode(): Int {
            var result = image_medium_url.hashCode()
            result = 31 * result + image_url.hashCode()
            result = 31 * result + _isBookmark.hashCode()
            result = 31 * result + is_delete.hashCode()
            result = 31 * result + seller.hashCode()
            result = 31 * result + is_free_delivery.hashCode()
            result = 31 * result + is_heart_delivery.hashCode()
            result = 31 * result + is_special_price.hashCode()
            result = 31 * result + is_new.hashCode()
            result = 31 * result + is_today_delivery.hashCode()
            result = 31 * result + is_overseas_delivery.hashCode()
            result = 31 * result + purchase_count.hashCode()
            result = 31 * result + rank.hashCode()
            result = 31 * result + is_admin_exhibition.hashCode()
            result = 31 * result + root_category_no.hashCode()
            result = 31 * result + root_category_name.hashCode()
            result = 31 * result + (x_data?.hashCode() ?: 0)
            result = 31 * result + is_ad.hashCode()
            result = 31 * result + (imp_trackers?.hashCode() ?: 0)
            result = 31 * result + (click_trackers?.hashCode() ?: 0)
            result = 31 * result + bookmark_count.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + sale_price.hashCode()
            result = 31 * result + sale_percent.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (image_thumbnail_url?.hashCode() ?: 0)
            result = 31 * result + is_sell.hashCode()
            result = 31 * result + is_sold_out.hashCode()
            result = 31 * result + is_purchased.hashCode()
            result = 31 * result + updateTm.hashCode()
            result = 31 * result + sellerName.hashCode()
            result = 31 * result + sellerId.hashCode()
            result = 31 * result + is_temporary_sold_out.hashCode()
            // Hashes the nested list through each similar item's own hashCode, so a chain of
            // similar products is walked in full on every call.
            result = 31 * result + (similarProducts?.hashCode() ?: 0)
            result = 31 * result + (folderId?.hashCode() ?: 0)
            // An Int is added as its own value, which equals its hashCode, so originalSalePrice
            // and couponPrice mix in like the other fields.
            result = 31 * result + originalSalePrice
            result = 31 * result + productIdForFolderNudge.hashCode()
            result = 31 * result + isDbBookmark.hashCode()
            result = 31 * result + couponPrice
            return result
        }
    }
}
