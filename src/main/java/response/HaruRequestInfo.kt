package response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Haru (same-day) delivery request of a ship address: the chosen access option and the
 * message for the courier. Copied with the address through java.io serialization.
 */
@Parcelize
@Serializable
data class HaruRequestInfo(
    var option: OptionItem? = null,
    @SerialName("request_message")
    var requestMessage: String? = null,
    /** How the courier gets through the building entrance; its code is sent with a modify. */
    var entrance: OptionItem? = null,
    /** Where the parcel is left; its code is sent with a modify. */
    var location: OptionItem? = null,
) : Parcelable, java.io.Serializable {

    /** The message for the courier, as the request form reads it. */
    val message: String? get() = requestMessage

    /** One access option of the Haru request form. */
    @Parcelize
    @Serializable
    data class OptionItem(
        val code: String? = null,
        val text: String? = null,
    ) : Parcelable, java.io.Serializable
}
