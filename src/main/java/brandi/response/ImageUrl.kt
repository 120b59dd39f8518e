/*
 * Holds two optional image strings, selected and normal, that can be read by kotlinx.serialization
 * and passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the fields in the same order. Equality and hashing compare both strings by value.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FiltersData.Image_urlEntity")
class ImageUrl(
    var selected: String? = null,
    var normal: String? = null,
): Parcelable{
    /**
     * Reads selected and then normal, which is the order writeToParcel writes them in; swapping
     * either side would mix up the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
    companion object {
        // @JvmField makes CREATOR a plain static field, which is how Android finds it by
        // reflection.
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrl> = object : Parcelable.Creator<ImageUrl> {
            override fun createFromParcel(parcel: Parcel) = ImageUrl(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ImageUrl?>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl) return false

        if (selected != other.selected) return false
        if (normal != other.normal) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so when both fields are null the hash is 31*0+0=0.
        var result = selected?.hashCode() ?: 0
        result = 31 * result + (normal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image_urlEntity(selected=$selected, normal=$normal)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selected)
        dest.writeString(normal)
    }

    override fun describeContents(): Int = 0
}
