/*
 * Decodes a banner response whose "data" object holds two banner lists, alongside an optional
 * "meta" error detail.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyBannersData")
data class MyBannersData(
	@SerialName("data")
	val data: DataBean,
	@SerialName("meta")
	override val meta: ErrorDetail?,
) : BaseResponse() {
	@Serializable
	@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyBannersData.DataBean")
	data class DataBean(
		@SerialName("gnb_my_banners")
		@JvmField val gnbMyBanners: List<BannerData> = emptyList(),
		@SerialName("gnb_payback_banners")
		val gnbPaybackBanners: List<BannerData> = emptyList()
	)
}
