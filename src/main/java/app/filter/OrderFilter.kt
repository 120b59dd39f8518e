/*
 * Records a sort choice as fifteen boolean flags plus a delivery option, and carries them through
 * Parcels. Each select method clears every flag and then sets one, so after either call exactly
 * one flag is true. Writing the public flags directly keeps no such rule. clearAll leaves the
 * delivery option untouched. Flags travel as ints, 1 for true and 0 for false, and any nonzero
 * value reads back as true.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

data class OrderFilter(
    val typeFilter: ProductFilter.DeliveryOption,
    @JvmField var isReg: Boolean,
    @JvmField var isPop: Boolean,
    @JvmField var isLow: Boolean,
    @JvmField var isHigh: Boolean,
    @JvmField var isReview: Boolean,
    @JvmField var isRecommend: Boolean,
    @JvmField var isDaily: Boolean,
    @JvmField var isWeekly: Boolean,
    @JvmField var isMonthly: Boolean,
    @JvmField var isRelevance: Boolean,
    @JvmField var isRecentBookmark: Boolean,
    @JvmField var isRecent: Boolean,
    @JvmField var isOld: Boolean,
    @JvmField var highScore: Boolean,
    @JvmField var lowScore: Boolean
) : Parcelable {

    /** The score sorts under the is- names of the other flags. */
    val isHighScore: Boolean
        get() = highScore

    /**
     * Like isHighScore, exposes lowScore under an is- name and read-only.
     */
    val isLowScore: Boolean
        get() = lowScore

    /**
     * Clears every other sort first, so popular ends up as the only flag set.
     */
    fun selectPopular() {
        clearAll()
        isPop = true
    }

    fun selectDaily() {
        clearAll()
        isDaily = true
    }

    /**
     * Resets all fifteen sort flags, including highScore and lowScore, but not typeFilter.
     */
    fun clearAll() {
        isReg = false
        isHigh = false
        isPop = false
        isLow = false
        isReview = false
        isRecommend = false
        isDaily = false
        isWeekly = false
        isMonthly = false
        isRelevance = false
        isRecentBookmark = false
        isRecent = false
        isOld = false
        highScore = false
        lowScore = false
    }

    /**
     * Parameter order must match the write order below; a Parcel with reordered or missing ints
     * would assign values to the wrong flags.
     */
    constructor(parcel: Parcel) : this(
        ProductFilter.DeliveryOption.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * typeFilter is written by its enum name and read back with valueOf, so a name missing from
     * DeliveryOption throws on reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(typeFilter.name)
            writeInt(if (isReg) 1 else 0)
            writeInt(if (isPop) 1 else 0)
            writeInt(if (isLow) 1 else 0)
            writeInt(if (isHigh) 1 else 0)
            writeInt(if (isReview) 1 else 0)
            writeInt(if (isRecommend) 1 else 0)
            writeInt(if (isDaily) 1 else 0)
            writeInt(if (isWeekly) 1 else 0)
            writeInt(if (isMonthly) 1 else 0)
            writeInt(if (isRelevance) 1 else 0)
            writeInt(if (isRecentBookmark) 1 else 0)
            writeInt(if (isRecent) 1 else 0)
            writeInt(if (isOld) 1 else 0)
            writeInt(if (highScore) 1 else 0)
            writeInt(if (lowScore) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<OrderFilter> {
        override fun createFromParcel(parcel: Parcel): OrderFilter {
            return OrderFilter(parcel)
        }

        override fun newArray(size: Int): Array<OrderFilter?> {
            return arrayOfNulls(size)
        }
    }
}
