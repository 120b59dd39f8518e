/*
 * Holds a price range and a sale-percent range, and writes both to and from an Android Parcel. The
 * sale-percent range is stored as indices into percentFilterItems. The string setters turn user
 * input into an index clamped to the list's valid positions. The isDefault checks compare the
 * fields against the full range. Serialization writes four ints, then the item count, then each
 * item in list order, and CREATOR reads them back in exactly that order, so the two must always
 * change together.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

data class PricePercentFilter(
        @JvmField var minPrice: Int,
        @JvmField var maxPrice: Int,
        var minSalePosition: Int,
        var maxSalePosition: Int,
        @JvmField val percentFilterItems: ArrayList<PercentFilterItem>) : Parcelable {

    // The default price range is 1..300000
    fun isDefaultRange() = minPrice == 1
        && maxPrice == 300000
        && minSalePosition == 0
        && maxSalePosition == percentFilterItems.lastIndex
    fun isDefaultPrice() = minPrice == 1 && maxPrice == 300000
    /**
     * With an empty item list, lastIndex is -1, so this holds only when maxSalePosition is also
     * -1.
     */
    fun isDefaultSalePosition() = minSalePosition == 0 && maxSalePosition == percentFilterItems.lastIndex

    class PercentFilterItem : Parcelable {
        @JvmField var startText: String? = null
        @JvmField var endText: String? = null

        override fun toString() = "$startText$endText"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // CREATOR reads this leading int and discards it, so it only keeps the field order
            // aligned with createFromParcel.
            dest.writeInt(newMagicInt)
            dest.writeString(startText)
            dest.writeString(endText)
        }

        companion object {
            private val newMagicInt = 1
            @JvmField val CREATOR: Parcelable.Creator<PercentFilterItem> = object : Parcelable.Creator<PercentFilterItem> {
                override fun createFromParcel(parcel: Parcel): PercentFilterItem {
                    parcel.readInt()
                    return PercentFilterItem().apply { startText = parcel.readString(); endText = parcel.readString() }
                }

                override fun newArray(size: Int): Array<PercentFilterItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Blank input resets to 0. Text that isn't an integer keeps the current value, which is then
     * range-checked. With 5 items, "2" stays 2, while "5", "9" or "-1" all become 4.
     */
    fun setMinSalePosition(startPercent: String) {
        val maxPercentPos = percentFilterItems.size
        var parsed: Int
        if (startPercent.isNotEmpty()) {
            parsed = startPercent.toIntOrNull() ?: this.minSalePosition
            if (parsed < 0 || parsed > maxPercentPos) {
                parsed = maxPercentPos - 1
            } else if (parsed == maxPercentPos) {
                parsed = maxPercentPos - 1
            }
        } else {
            parsed = 0
        }
        this.minSalePosition = parsed
    }

    fun resetMinSalePosition() {
        minSalePosition = 0
    }

    fun setMaxSalePosition(endPercent: String) {
        val maxPercentPos = percentFilterItems.size
        val parsed: Int
        if (endPercent.isNotEmpty()) {
            // Text that isn't an integer falls back to the current maxSalePosition before the same
            // clamping that setMinSalePosition uses.
            var candidate = endPercent.toIntOrNull() ?: this.maxSalePosition
            if (candidate < 0 || candidate > maxPercentPos) {
                candidate = maxPercentPos - 1
            } else if(candidate == maxPercentPos) {
                candidate = maxPercentPos - 1
            }
            parsed = candidate
        } else {
            // Blank input selects the last index, which is the top of the range.
            parsed = maxPercentPos - 1
        }
        maxSalePosition = parsed
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(minPrice)
            writeInt(maxPrice)
            writeInt(minSalePosition)
            writeInt(maxSalePosition)
            // The count goes first so CREATOR knows how many items to read back before building
            // the list.
            writeInt(percentFilterItems.size)
            for (p in percentFilterItems) {
                p.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PricePercentFilter> {
            override fun createFromParcel(source: Parcel) = source.run {
                val minPrice = readInt()
                val maxPrice = readInt()
                val minSalePosition = readInt()
                val maxSalePosition = readInt()
                val size = readInt()
                val items = ArrayList<PercentFilterItem>(size)
                for (i in 0 until size) {
                    items.add(PercentFilterItem.CREATOR.createFromParcel(this))
                }
                PricePercentFilter(minPrice, maxPrice, minSalePosition, maxSalePosition, items)
            }

            override fun newArray(size: Int): Array<PricePercentFilter?> = arrayOfNulls(size)
        }
    }
}
