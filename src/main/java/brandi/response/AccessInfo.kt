package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lobby access details of a delivery address: how the courier gets through the entrance, how the
 * recipient is notified and a free memo. Carried as additional_info of the address tables and
 * read into the order body as lobby_access_method_id, notification option id and lobby_access_memo.
 */
@Serializable
data class AccessInfo(
    @SerialName("lobby_method")
    var lobbyMethod: Option? = null,
    @SerialName("notification_option")
    var notificationOption: Option? = null,
    @SerialName("lobby_memo")
    var lobbyMemo: String? = null,
) : Parcelable {

    /**
     * One selectable choice, identified by id.
     */
    @Serializable
    data class Option(
        @SerialName("id")
        val id: String? = null,
        @SerialName("name")
        val name: String? = null,
    )

    override fun describeContents(): Int = 0

    /**
     * Each option is written as its id and name, so a null option reads back as one with both null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(lobbyMethod?.id)
            writeString(lobbyMethod?.name)
            writeString(notificationOption?.id)
            writeString(notificationOption?.name)
            writeString(lobbyMemo)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccessInfo> {
        override fun createFromParcel(parcel: Parcel): AccessInfo {
            return parcel.run {
                AccessInfo(
                    lobbyMethod = Option(readString(), readString()),
                    notificationOption = Option(readString(), readString()),
                    lobbyMemo = readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<AccessInfo?> = arrayOfNulls(size)
    }
}
