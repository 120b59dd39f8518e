package brandi.response

import brandi.response.ProductListData.ProductDataBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The today-delivery and overseas product list response: "data" holds the page of products and
 * "meta" tells whether it is the last page. Missing keys decode to their defaults.
 */
@Serializable
data class TodayDeliveryListData(
    val data: DataBean? = null,
    val meta: MetaBean? = null,
) {
    @Serializable
    data class DataBean(
        val products: List<ProductDataBean>? = null,
    )

    @Serializable
    data class MetaBean(
        val code: Int = 0,
        val message: String? = null,
        @SerialName("is_last")
        val isLast: Boolean = false,
    )
}
