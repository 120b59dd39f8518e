/*
 * Holds a section group's optional id and name, decodable from JSON and passable as a Parcelable.
 */
package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SectionGroup(
        val id: String? = null,
        val name: String? = null
) : Parcelable
