/*
 * Kotlinx-serialization model for a bookmark response. The outer class holds an optional data
 * payload and the meta error detail it overrides from BaseResponse. The nested entities describe
 * the folder, the seller and its type, and the product category. Every property is nullable or has
 * a default, so JSON that lacks any key still decodes, with the value becoming null, false or
 * zero.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the type itself, not a JSON key; the wire keys come from the
 * property names or their own annotations.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkResponseData")
data class BookMarkResponseData(
    val data: DataEntity? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {
    /** The folder the product went into (folder_id, folder_name), as the bookmark's result. */
    val folder: DataEntity? get() = data

    /**
     * folderId, folderName and prevFolder map snake_case keys through SerialName, while the other
     * properties are already named exactly as their keys.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkResponseData.DataEntity")
    data class DataEntity(
        val seller: SellerEntity? = null,
        @SerialName("folder_id")
        val folderId: String? = null,
        @SerialName("folder_name")
        val folderName: String? = null,
        val is_today_delivery: Boolean = false, // 당일발송 여부
        val is_overseas_delivery: Boolean = false, // 해외 배송 여부
        val bookmark_count: Int = 0,
        val product_category: ProductCategoryEntity? = null,
        @SerialName("prev_folder")
        val prevFolder: PrevFolder? = null
    )

    /**
     * An absent is_partner decodes as false, so a missing flag cannot be told apart from a real
     * false.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkResponseData.SellerEntity")
    data class SellerEntity(
        val type: TypeEntity? = null,
        val is_partner: Boolean = false
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkResponseData.TypeEntity")
    data class TypeEntity(
        val group_name: String? = null,
        val group_id: String? = null,
        val name: String? = null,
        val id: String? = null
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BookMarkResponseData.ProductCategoryEntity")
    data class ProductCategoryEntity(
        val id: String? = null,
        val name: String? = null
    )
}
