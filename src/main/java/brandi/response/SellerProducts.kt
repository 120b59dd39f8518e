/*
 * Carries a decoded list of seller products plus the meta error detail, with hand-written
 * equality, hashing and text over both fields.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerProducts")
class SellerProducts(
    val data: ArrayList<ProductListData.ProductDataBean> = ArrayList<ProductListData.ProductDataBean>(),
    override val meta: ErrorDetail?,
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerProducts) return false
        if (data != other.data) return false
        if (meta != other.meta) return false
        return true
    }

    /**
     * A null meta adds 0, making the hash 31 times the list hash.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SellerProducts(data=$data, meta=$meta)"
    }
}
