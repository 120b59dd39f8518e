package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as null and is_partner as false.
 */
@Parcelize
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.Seller")
data class Seller(
    val id: String? = null,
    val name: String? = null,
    val image_url: String? = null,
    val type: SectionGroup? = null,
    val section_group: SectionGroup? = null,
    @SerialName("is_partner")
    val isPartner: Boolean = false,
) : Parcelable {
    /** The seller's section group, under the name the review screens read it. */
    val sectionGroup: SectionGroup? get() = section_group

    /** Whether the seller is a partner seller. */
    val partner: Boolean get() = isPartner
}
