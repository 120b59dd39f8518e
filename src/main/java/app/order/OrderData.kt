package app.order

import android.os.Parcelable
import brandi.response.DeliveryDetailUiState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parts of an order in the order list: each order splits its products into groups by delivery
 * kind (today, normal, overseas). JSON keys are snake_case.
 */
object OrderData {

    /**
     * One delivery group of an order: its products with their options, the same options by
     * seller, the group's badge and, for today delivery, its detail.
     */
    @Parcelize
    @Serializable
    data class ProductGroup(
        @SerialName("total_count")
        val totalCount: Int = 0,
        val products: List<Product> = emptyList(),
        val sellers: List<Seller> = emptyList(),
        val badge: Badge? = null,
        val detail: Detail? = null,
    ) : Parcelable {

        /** The rows the order list shows for this group: its sellers, each with its order items. */
        val items: List<Seller>
            get() = sellers
    }

    @Parcelize
    @Serializable
    data class Product(
        val id: String? = null,
        val name: String? = null,
        val options: List<Option> = emptyList(),
        /** The cart line the product was ordered from. */
        @SerialName("cart_item")
        val cartItem: CartItem? = null,
    ) : Parcelable

    /** The cart line of an ordered product: its product code. */
    @Parcelize
    @Serializable
    data class CartItem(
        @SerialName("product_code")
        val productCode: String? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Seller(
        val id: String? = null,
        val name: String? = null,
        val options: List<Option> = emptyList(),
        /** The seller's ordered products in this group. */
        val products: List<Product> = emptyList(),
        /** The seller's order items in this group: status, product and the buttons each offers. */
        val items: List<DeliveryDetailUiState.FieldStyle.FieldColors> = emptyList(),
    ) : Parcelable

    /** An ordered option; statusCode is the order status of that option ("1", "2", ...). */
    @Parcelize
    @Serializable
    data class Option(
        @SerialName("option_id")
        val optionId: String? = null,
        @SerialName("status_code")
        val statusCode: String? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Badge(
        val text: String? = null,
    ) : Parcelable

    /** Today-delivery detail of the group; isChecked is set by the list once its options are checked. */
    @Parcelize
    @Serializable
    data class Detail(
        @SerialName("is_checked")
        var isChecked: Boolean? = false,
    ) : Parcelable
}
