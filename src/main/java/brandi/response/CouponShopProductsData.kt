/*
 * Decodes the coupon-shop product list response. It carries the nullable meta error required by
 * BaseResponse, plus product entries that each embed a brand of type
 * CouponShopBrandsData.DataBean.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization records this fixed SerialName for the type rather than the Kotlin class
 * name, so the name stays valid if the class moves.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopProductsData")
data class CouponShopProductsData(override val meta: ErrorDetail?,
                                  val data: List<CouponProductBean> = emptyList()
) : BaseResponse() {
    companion object
    
    /**
     * id, code, name, image_url and brand have no defaults, so JSON missing any of them fails to
     * decode; a missing price becomes 0.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopProductsData.DataBean")
    data class CouponProductBean(val id: String,
                        val code: String,
                        val name: String,
                        val price: Int = 0,
                        @SerialName("image_url")
                        val imageUrl: String,
                        val brand: CouponShopBrandsData.DataBean
    ) {
        companion object
    }
}
