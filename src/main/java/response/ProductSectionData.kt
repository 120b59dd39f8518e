package response

import app.model.BaseResponse
import app.model.ErrorDetail
import brandi.response.SellerBestData
import kotlinx.serialization.Serializable

/**
 * Section 2 of a product's detail (products/{id}?res-type=section2): the store-best section shown
 * below the product (the detail controller's productItemDataSection2).
 */
@Serializable
data class ProductSectionData(
    @JvmField val items: SellerBestData.SellerBestSection? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse()
