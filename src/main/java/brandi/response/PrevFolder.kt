/*
 * Serializable folder reference where a missing id becomes null and a missing product_count
 * becomes zero.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrevFolder(
    val id :String? = null,
    @SerialName("product_count")
    val productCount :Int = 0
)
