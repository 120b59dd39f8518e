/*
 * Decodes a JSON object holding an ids string list, which is empty when the key is absent.
 */
package brandi.response

import kotlinx.serialization.Serializable

@Serializable
data class IdsBean(
    val ids: List<String> = listOf()
)
