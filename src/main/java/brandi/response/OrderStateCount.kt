/*
 * Decodes a count entry with an id and name, where absent fields become 0 or an empty string.
 */
package brandi.response

import kotlinx.serialization.Serializable

@Serializable
data class OrderStateCount(
    val count: Int = 0,
    val id: Int = 0,
    val name: String = ""
)
