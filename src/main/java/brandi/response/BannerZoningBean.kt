package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class:
 * BannerZoningBean 베이스 뷰 객체 데이터입니다.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MainHomeCommonData.CommonTodayDataBean.BannerZoningBean")
data class BannerZoningBean(
    @SerialName("name") var name: String? = null,
    @SerialName("link") var link: LinkBean? = null,
    @SerialName("banners") var banners: List<BannerData>? = null,
    @SerialName("products") var products: List<ProductListData.ProductDataBean>? = null,
)
