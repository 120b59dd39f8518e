/*
 * Holds a refund reason decoded from JSON (id, text and a sub_reason list) and passes it between
 * Android components as a Parcelable. writeToParcel writes id, text, the sub-reason count and then
 * each sub-reason, and CREATOR reads them back in that exact order, so the two must change
 * together.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundReasonData")
data class RefundReasonData(
    @SerialName("id")
    val id: String = "",
    @SerialName("text")
    val text: String = "",
    @SerialName("sub_reason")
    val subReasonList: List<SubReasonData> = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundReasonData> =
            object : Parcelable.Creator<RefundReasonData> {
                override fun createFromParcel(parcel: Parcel): RefundReasonData {
                    // Both strings were written from non-null properties, so these assertions only
                    // fail if the parcel layout differs from writeToParcel.
                    val id = parcel.readString()!!
                    val text = parcel.readString()!!
                    // Sub reasons are stored as a count followed by each item's own parcel data
                    val size = parcel.readInt()
                    // With a size of 0 the repeat loop runs zero times and the list comes back
                    // empty.
                    val subReasonList = ArrayList<SubReasonData>(size)
                    repeat(size) {
                        subReasonList.add(SubReasonData.CREATOR.createFromParcel(parcel))
                    }
                    return RefundReasonData(id, text, subReasonList)
                }

                override fun newArray(size: Int): Array<RefundReasonData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeInt(subReasonList.size)
        for (subReason in subReasonList) {
            subReason.writeToParcel(dest, flags)
        }
    }
}
