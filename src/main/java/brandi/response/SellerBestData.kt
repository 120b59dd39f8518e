package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store-best section of a product's detail: the product's store with its best-selling
 * products, shown as a horizontal list under the product.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerBestData")
class SellerBestData {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerBestData.SellerBestSection")
    data class SellerBestSection(
        val seller: SellerBest? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerBestData.SellerBest")
    data class SellerBest(
        @SerialName("best_products")
        val bestProducts: List<ProductListData.ProductDataBean>? = null,
    ) : Parcelable
}
