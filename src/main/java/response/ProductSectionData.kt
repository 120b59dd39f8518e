package response

import app.model.BaseResponse
import app.model.ErrorDetail
import brandi.response.ProductListData
import kotlinx.serialization.Serializable

/**
 * Section 2 of a product's detail (products/{id}?res-type=section2): the product list shown below
 * the product.
 */
@Serializable
data class ProductSectionData(
    @JvmField val items: List<ProductListData.ProductDataBean>? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse()
