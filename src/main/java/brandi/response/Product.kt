/*
 * Holds one product's identifiers, display name, option name and thumbnail URL as decoded from
 * JSON.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any of these keys still decodes.
 */
@Serializable
data class Product(
    @SerialName("id")
    val id: String? = null,
    @SerialName("parent_id")
    val parent_id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("option_name")
    val option_name: String? = null,
    @SerialName("image_thumbnail_url")
    val image_thumbnail_url: String? = null
)
