/*
 * Describes a photo by numeric id, path and a selection index, so it can be serialized and sent
 * through an Android Parcel. Equality and hashing use only id and path, and compare path without
 * regard to case.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class LocalPhoto(
    val id: Int = 0,
    val path: String? = null,
    val selectIndex: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LocalPhoto> {
        override fun createFromParcel(parcel: Parcel): LocalPhoto {
            return LocalPhoto(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalPhoto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (other !is LocalPhoto) return false

        if (id != other.id) return false
        // Two null paths match here, but a null path never matches a non-null one; selectIndex is
        // never compared.
        if (!path.equals(other.path, ignoreCase = true)) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 2 with path "A" folds to 97, giving 2*31+97 = 159, the same as path "a".
        return id * 31 + (path?.fold(0) { h, c -> h * 31 + c.uppercaseChar().lowercaseChar().code } ?: 0)
    }

    override fun toString(): String {
        return "LocalPhoto(id=$id, path=$path, selectIndex=$selectIndex)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(path)
            writeString(selectIndex)
        }
    }
}
