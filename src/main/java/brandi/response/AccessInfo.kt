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
) : Parcelable, java.io.Serializable {

    /**
     * The access method picked in the Haru request form, as the form's request options read it:
     * stored as lobbyMethod (its code as id, its text as name).
     */
    var selectedRequest: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?
        get() = lobbyMethod?.let { DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean(it.id, it.name) }
        set(value) {
            lobbyMethod = value?.let { Option(it.code, it.text) }
        }

    /** The picked access method, as the request rows compare it. */
    val deliveryRequest: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? get() = selectedRequest

    /** The delivery-complete notification picked in the form, stored as notificationOption. */
    var selectedNotification: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?
        get() = notificationOption?.let { DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean(it.id, it.name) }
        set(value) {
            notificationOption = value?.let { Option(it.code, it.text) }
        }

    /** The sub-option picked under a door ("7") or box ("8") access method; kept only while editing. */
    @kotlinx.serialization.Transient
    var selectedOption: OptionItem? = null

    fun option(): OptionItem? = selectedOption

    /**
     * Sub-options of the door and box access methods. The memo variants ask for text (their hint);
     * the others have no input.
     */
    enum class OptionItem(val label: String, val hint: String?) {
        DOOR_WITH_MEMO("공동현관 비밀번호", "공동현관 비밀번호를 입력해주세요"),
        DOOR_WITHOUT_MEMO("비밀번호 없이 출입 가능", null),
        BOX_WITHOUT_MEMO("택배함 비밀번호 없음", null),
        BOX_WITH_MEMO("택배함 비밀번호", "택배함 비밀번호를 입력해주세요"),
    }

    /**
     * One selectable choice, identified by id.
     */
    @Serializable
    data class Option(
        @SerialName("id")
        val id: String? = null,
        @SerialName("name")
        val name: String? = null,
    ) : java.io.Serializable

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
