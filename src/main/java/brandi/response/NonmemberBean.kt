/*
 * Serializable holder of an optional thin_banners list, null when the key is absent.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MainHomeCommonData.CommonTodayDataBean.NonmemberBean")
data class NonmemberBean(
    var thin_banners: List<BannerData>? = null
)
