package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The fast pay choice a checkout answers with: the same two values the order body sends in its
 * fast_pay_info.
 */
@Serializable
data class CheckOutFastPayInfoData(
    val payment_type: String? = null,
    val payment_method_type: String? = null,
    /** Whether this checkout is the member's first fast pay purchase. */
    val is_first_purchase_fast_pay: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as createFromParcel reads them.
        dest.writeString(payment_type)
        dest.writeString(payment_method_type)
        dest.writeInt(if (is_first_purchase_fast_pay) 1 else 0)
    }

    /** The serializer the checkout response serializers name for this element. */
    object Serializer : KSerializer<CheckOutFastPayInfoData> by CheckOutFastPayInfoData.serializer()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckOutFastPayInfoData> = object : Parcelable.Creator<CheckOutFastPayInfoData> {
            override fun createFromParcel(parcel: Parcel): CheckOutFastPayInfoData =
                CheckOutFastPayInfoData(parcel.readString(), parcel.readString(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<CheckOutFastPayInfoData?> = arrayOfNulls(size)
        }
    }
}
