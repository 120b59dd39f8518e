/*
 * Describes one photo review image by its medium, thumbnail and full-size URLs, plus an optional
 * review, decodable from JSON and passable as a Parcelable.
 */
package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes.
 */
@Parcelize
@Serializable
data class PhotoReviewBean(
        val id: String = "",
        @SerialName("image_medium_url")
        val imageMediumUrl: String = "",
        @SerialName("image_thumbnail_url")
        val imageThumbnailUrl: String = "",
        @SerialName("image_url")
        @JvmField val imageUrl: String = "",
        val review: Review? = null,
        val isLastItem: Boolean = false
) : Parcelable
