/*
 * Holds one point record decoded by kotlinx.serialization, with every field defaulted so missing
 * keys still decode. Equality, hashing and the text form are written by hand over all four fields.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PointListData.DataBean")
class PointListItem(
    val id: String? = null,
    val text: String? = null,
    val point: Int = 0,
    @SerialName("created_time") val createdTime: Long = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointListItem) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (point != other.point) return false
        return createdTime == other.createdTime
    }

    /**
     * Mixes fields in declaration order with multiplier 31, null strings counting 0; for example
     * null id and text with point 5 give 5 before the final step, which yields 155 plus the
     * createdTime hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + point
        result = 31 * result + createdTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataBean(id=$id, text=$text, point=$point, created_time=$createdTime)"
    }
}
