/*
 * Serializable pair of optional strings; either key may be missing and decodes to null.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.Content")
data class Content(
    val head: String? = null,
    val content: String? = null
)
