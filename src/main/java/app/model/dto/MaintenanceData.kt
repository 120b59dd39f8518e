/*
 * Holds a start and an end time as Longs, read from the start_time and end_time JSON keys and also
 * Parcelable. writeToParcel and the nested creator have to agree on field order, because a Parcel
 * stores the two longs by position and not by name.
 */
package app.model.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.fenlerex.data.model.error.MaintenanceData")
data class MaintenanceData(
    @SerialName("start_time") val startTime: Long = 0,
    @SerialName("end_time") val endTime: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * createFromParcel reads startTime and then endTime, so reordering these writes would swap the
     * two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = MaintenanceDataCreator()
    }

    class MaintenanceDataCreator : Parcelable.Creator<MaintenanceData?> {
        override fun createFromParcel(parcel: Parcel): MaintenanceData? {
            return MaintenanceData(
                startTime = parcel.readLong(),
                endTime = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MaintenanceData?> {
            return arrayOfNulls(size)
        }
    }
}
