package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The "meta" object of every API response: the result code, the message to show, a fallback text
 * for ErrorMessages.describeError, and the error detail when the server sends one.
 */
@Serializable
@SerialName("kr.co.fenlerex.data.model.ErrorDetail")
data class ErrorDetail(
    @SerialName("code") val code: Int = 0,
    @SerialName("message") val message: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("detail") val detail: JsonElement? = null,
    // The ad switches some list responses carry in meta; null when absent.
    @SerialName("advertisement_info") val advertisementInfo: AdvertisementInfo? = null,
    // The server's exception, sent with some errors; then its message is shown unchanged.
    @SerialName("exception") val exception: JsonElement? = null,
) : Parcelable {
    /**
     * The serializer the hand-written response serializers name for their "meta" element.
     */
    object MetaSerializer : KSerializer<ErrorDetail> by ErrorDetail.serializer()

    /** The result code; the same as code. */
    fun errorCode(): Int = code

    /** The server's exception element; set when the server message is to be shown unchanged. */
    val error: JsonElement?
        get() = exception

    override fun describeContents(): Int = 0

    /**
     * The responses that carry a meta write it with writeParcelable; detail travels as its JSON
     * text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeString(description)
        dest.writeString(detail?.toString())
        dest.writeParcelable(advertisementInfo, flags)
        dest.writeString(exception?.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDetail> = object : Parcelable.Creator<ErrorDetail> {
            // Reads in writeToParcel order.
            override fun createFromParcel(parcel: Parcel): ErrorDetail = ErrorDetail(
                code = parcel.readInt(),
                message = parcel.readString(),
                description = parcel.readString(),
                detail = parcel.readString()?.let { Json.parseToJsonElement(it) },
                advertisementInfo = parcel.readParcelable(AdvertisementInfo::class.java.classLoader),
                exception = parcel.readString()?.let { Json.parseToJsonElement(it) },
            )

            override fun newArray(size: Int): Array<ErrorDetail?> = arrayOfNulls(size)
        }
    }
}
