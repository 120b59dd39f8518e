/*
 * Carries a return address as a zip code and three address lines. It is decoded from JSON keys
 * such as zip_code and address_1, and sent between Android components as a Parcelable. The CREATOR
 * reads the four strings in the same order writeToParcel writes them, so changing one side without
 * the other would swap fields. Equality and hashing cover all four fields.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so a JSON object missing any of these keys still
 * decodes.
 */
@Serializable
class ReturnAddressData(
    @SerialName("zip_code") val zipCode: String = "",
    @SerialName("address_1") val address1: String = "",
    @SerialName("address_2") val address2: String = "",
    @SerialName("address_3") val address3: String = "",
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReturnAddressData> {
        override fun createFromParcel(parcel: Parcel): ReturnAddressData {
            return ReturnAddressData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReturnAddressData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnAddressData) return false

        if (zipCode != other.zipCode) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = zipCode.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + address3.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReturnAddressData(zipCode=$zipCode, address1=$address1, address2=$address2, address3=$address3)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(zipCode)
            writeString(address1)
            writeString(address2)
            writeString(address3)
        }
    }
}
