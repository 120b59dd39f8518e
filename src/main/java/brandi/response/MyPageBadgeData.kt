/*
 * Wraps the is_new flag, which decodes to false when the key is missing.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyPageBadgeData")
data class MyPageBadgeData(

    @SerialName("is_new")
    val isNew: Boolean = false
)
