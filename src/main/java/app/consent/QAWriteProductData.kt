/*
 * Holds the id, name and thumbnail address of the product an inquiry is written for, and carries
 * them across Android Parcels.
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable

data class QAWriteProductData(
    val id: String,
    val name: String,
    val imageThumbnailUrl: String,
) : Parcelable {
    /**
     * Fields are written in the order id, name, thumbnail, and createFromParcel must read them
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageThumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QAWriteProductData> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<QAWriteProductData> {
        override fun createFromParcel(parcel: Parcel): QAWriteProductData {
            // The !! checks hold for parcels written by writeToParcel, because all three fields
            // are non-null strings.
            return QAWriteProductData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QAWriteProductData?> {
            return arrayOfNulls(size)
        }
    }
}
