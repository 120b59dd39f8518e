/*
 * Carries an alert's subject and message text for kotlinx.serialization and for passing between
 * Android components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * alert데이터 정의
 */
@Serializable
@SerialName("kr.co.fenlerex.data.model.Alert")
data class Alert(
    @SerialName("subject") val subject: String = "",
    @SerialName("message") val message: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alert> = object : Parcelable.Creator<Alert> {
            // Reads subject, then message, in the order writeToParcel uses. A null string in the
            // parcel throws because of the !! assertion.
            override fun createFromParcel(parcel: Parcel): Alert {
                return Alert(
                    subject = parcel.readString()!!,
                    message = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Alert?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes both strings in the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject)
        dest.writeString(message)
    }
}
