package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Seller models shared by the store lists, the store bookmarks and the order detail, where each
 * seller carries the ordered items it ships. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerModels")
class SellerModels {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerModels.SellerEntity")
    data class SellerEntity(
        @JvmField val id: String? = null,
        @JvmField val name: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("item_count")
        val itemCount: Int? = null,
        @SerialName("is_payback")
        val isPayback: Boolean = false,
        val payback: BookMarkRoute.Seller.Payback? = null,
        /** The ordered items of this seller (order detail only). */
        @JvmField val items: List<DeliveryDetailUiState.FieldStyle.FieldColors> = emptyList(),
        /** A store outside the app: its card in the search results opens linkUrl, not a store page. */
        @SerialName("is_external_store")
        val isExternalStore: Boolean = false,
        @SerialName("link_url")
        val linkUrl: String? = null,
    ) : Parcelable
}
