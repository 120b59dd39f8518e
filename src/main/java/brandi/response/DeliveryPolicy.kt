/*
 * Carries a delivery and return policy as a kotlinx.serialization model and as a hand-written
 * Android Parcelable. writeToParcel writes three strings and then a presence flag for the optional
 * return address, and the nested Creator reads them back in the same order.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryPolicy")
data class DeliveryPolicy(
    @SerialName("delivery_company") val deliveryCompany: String = "",
    @SerialName("return_company") val returnCompany: String = "",
    @SerialName("return_fee") val returnFee: String = "",
    @SerialName("return_address") val returnAddress: ReturnAddressData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go into the parcel by position only, with no names, so any field that is added,
     * removed or reordered here must change in createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryCompany)
        dest.writeString(returnCompany)
        dest.writeString(returnFee)
        // 0 marks a missing return address, 1 a present one
        if (returnAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnAddress.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPolicy> = DeliveryPolicyCreator()
    }

    internal class DeliveryPolicyCreator : Parcelable.Creator<DeliveryPolicy> {

        /**
         * Reads the three strings in write order, and a null string in the parcel makes the !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryPolicy {
            return DeliveryPolicy(
                deliveryCompany = parcel.readString()!!,
                returnCompany = parcel.readString()!!,
                returnFee = parcel.readString()!!,
                returnAddress = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested reader carries on from the current parcel position and takes
                    // exactly what ReturnAddressData.writeToParcel wrote.
                    ReturnAddressData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<DeliveryPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
