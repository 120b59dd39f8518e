/*
 * Holds one picker photo's id, display name, optional date and content URI. It implements
 * Parcelable by hand so instances can be written to a Parcel and rebuilt from one.
 */
package photopicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Contains the photo to be displayed to user through photo picker.
 */
data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val dateTaken: Date?,
    val contentUri: Uri
) : Parcelable {

    /**
     * Fields are written in a fixed order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeSerializable(dateTaken)
        dest.writeParcelable(contentUri, flags)
    }

    override fun describeContents() = 0

    internal class MediaStoreImageCreator : Parcelable.Creator<MediaStoreImage> {

        override fun createFromParcel(parcel: Parcel): MediaStoreImage {
            return MediaStoreImage(
                id = parcel.readLong(),
                displayName = parcel.readString()!!,
                dateTaken = parcel.readSerializable() as Date?,
                contentUri = parcel.readParcelable(MediaStoreImage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MediaStoreImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaStoreImage> = MediaStoreImageCreator()
    }
}
