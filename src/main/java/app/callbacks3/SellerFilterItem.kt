/*
 * A parcelable filter choice made of an image resource id, an id and a name. Two items are equal
 * only when all three fields match, so equality-based checks treat a rebuilt or unparcelled copy
 * as the same item.
 */
package app.callbacks3

import android.os.Parcel
import android.os.Parcelable

class SellerFilterItem(
    val imageResource: Int,
    val id: String,
    val name: String,
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerFilterItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (imageResource != other.imageResource) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageResource
        return result
    }

    override fun toString(): String {
        return "PbSellerFilterEntity(id=$id, name=$name, imageResource=$imageResource)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, then the name, then the image resource. createFromParcel must read in this
     * same order, because the parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(imageResource)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SellerFilterItem> {
            override fun createFromParcel(parcel: Parcel): SellerFilterItem {
                // The !! makes a null string in the parcel throw, instead of building an item with
                // a null id or name.
                return SellerFilterItem(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    imageResource = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SellerFilterItem?> {
                return arrayOfNulls<SellerFilterItem?>(size)
            }
        }
    }
}
