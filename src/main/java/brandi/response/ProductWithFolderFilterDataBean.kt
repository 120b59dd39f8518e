/*
 * Pairs bookmark folder filters with products from one JSON reply; each list stays null when its
 * key is absent, unlike an empty list.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ProductWithFolderFilterDataBean")
data class ProductWithFolderFilterDataBean(
    @SerialName("folder_filters")
    val folderFilters: List<BookmarkFolderData>? = null,
    @SerialName("products")
    val products: List<ProductListData.ProductDataBean>? = null
)
