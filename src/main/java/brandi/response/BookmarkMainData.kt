/*
 * Models the bookmark main response as kotlinx.serialization data classes: a top-level wrapper
 * holds an optional payload plus the meta value that BaseResponse requires. Every property has a
 * default, so a missing JSON key decodes to null, an empty list, an empty string, zero or false
 * instead of failing. Thumbnail is the shared leaf type for folder products, sellers and new
 * products.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the descriptor, which a polymorphic discriminator would carry;
 * the JSON keys come from the property-level SerialName values.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData")
data class BookmarkMainData(
    @SerialName("data")
    val data: Data? = null,
    @SerialName("meta")
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /**
     * Bookmarked and recommended sellers share the QuickMenuSeller shape; properties marked
     * JvmField are read from Java as plain fields instead of through getters.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData.Data")
    data class Data(
        @SerialName("bookmarked_sellers")
        val bookmarkedSellers: QuickMenuSeller? = null,
        @SerialName("recommended_sellers")
        @JvmField val recommendedSellers: QuickMenuSeller? = null,
        @SerialName("folders")
        val folders: List<Folder> = emptyList(),
        @SerialName("quick_menus")
        @JvmField val quickMenus: QuickMenus? = null,
    ) {

        /**
         * productCount is decoded separately from products, so it can differ from products.size.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData.Data.Folder")
        data class Folder(
            @SerialName("id")
            val id: String = "",
            @SerialName("name")
            val name: String = "",
            @SerialName("product_count")
            val productCount: Int = 0,
            @SerialName("products")
            val products: List<Thumbnail> = emptyList(),
        )

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData.Data.QuickMenuSeller")
        data class QuickMenuSeller(
            @SerialName("sellers")
            @JvmField val sellers: List<Thumbnail> = emptyList(),
            @SerialName("new_products")
            val newProducts: List<Thumbnail> = emptyList(),
        )

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData.Data.QuickMenus")
        data class QuickMenus(
            @SerialName("is_new_discount")
            val isNewDiscount: Boolean = false,
            @SerialName("is_new_restock")
            val isNewRestock: Boolean = false,
            @SerialName("is_new_sold_out")
            @JvmField val isNewSoldOut: Boolean = false,
            @SerialName("is_trash")
            val isTrash: Boolean = false,
        )

        /**
         * An absent image key yields an empty string, never null.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkMainData.Data.Thumbnail")
        data class Thumbnail(
            @SerialName("id")
            val id: String = "",
            @SerialName("image_thumbnail_url")
            val imageThumbnailUrl: String = "",
            @SerialName("image_medium_url")
            val imageMediumUrl: String = "",
            @SerialName("image_url")
            val imageUrl: String = "",
        )
    }
}
