/*
 * Describes a sub-reason with an id, a numeric cause attribute, display text and a flag for
 * whether an attachment is required. It is decoded from JSON and passed through an Android Parcel.
 * The parcel layout (id, text, flag as an int, causeAttr) differs from the constructor order, so
 * createFromParcel reads into locals first and then reorders them.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SubReasonData(
    val id: String = "",
    @SerialName("cause_attr") val causeAttr: Int = 0,
    val text: String = "",
    @SerialName("attachment_required") val attachmentRequired: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubReasonData> {
        override fun createFromParcel(parcel: Parcel): SubReasonData {
            val string1 = parcel.readString()!!
            val string2 = parcel.readString()!!
            // writeToParcel stores the flag as 1 or 0, so any non-zero int reads back as true.
            val boolean = parcel.readInt() != 0
            val int = parcel.readInt()
            return SubReasonData(
                string1,
                int,
                string2,
                boolean
            )
        }

        override fun newArray(size: Int): Array<SubReasonData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubReasonData) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (attachmentRequired != other.attachmentRequired) return false
        if (causeAttr != other.causeAttr) return false
        return true
    }

    override fun hashCode(): Int {
        var i = id.hashCode()
        i = text.hashCode() + i * 31
        // This expands to ((hash(id)*31 + hash(text))*31 + hash(attachmentRequired))*31 +
        // causeAttr, following the field order that equals checks.
        i = causeAttr + (attachmentRequired.hashCode() + i * 31) * 31
        return i
    }

    override fun toString() =
        "SubReasonData(id=$id, text=$text, attachmentRequired=$attachmentRequired, causeAttr=$causeAttr)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(text)
            writeInt((if (attachmentRequired) 1 else 0))
            writeInt(causeAttr)
        }
    }
}
