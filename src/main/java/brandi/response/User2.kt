package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reviewer of a [Review]: id and nickname, with the body sizes shown next to the review.
 * The size keys are the ones the other review user beans use.
 */
@Serializable
data class User2(
    @SerialName("id")
    val id: String? = null,
    @SerialName("nickname")
    val nickname: String? = null,
    @SerialName("height")
    val height: String? = null,
    @SerialName("shirt_size")
    val topSize: String? = null,
    @SerialName("pants_size")
    val bottomSize: String? = null,
    @SerialName("footwear_size")
    val shoeSize: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as createFromParcel reads them.
        dest.writeString(id)
        dest.writeString(nickname)
        dest.writeString(height)
        dest.writeString(topSize)
        dest.writeString(bottomSize)
        dest.writeString(shoeSize)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User2> = User2Creator()
    }

    class User2Creator : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 =
            User2(
                id = parcel.readString(),
                nickname = parcel.readString(),
                height = parcel.readString(),
                topSize = parcel.readString(),
                bottomSize = parcel.readString(),
                shoeSize = parcel.readString()
            )

        override fun newArray(size: Int): Array<User2?> = arrayOfNulls(size)
    }
}
