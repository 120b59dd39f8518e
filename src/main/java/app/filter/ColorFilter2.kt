/*
 * Holds a full list of color entries and the subset currently selected, and carries both through
 * Parcels. Clearing empties only the selection and leaves the full color list intact. Each list is
 * written as its size followed by its items. The Parcel constructor reads the first list and then
 * the second, in the same order.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import brandi.response.FilterEntity
import org.koin.core.component.KoinComponent

data class ColorFilter2(
    val arrayListColor: ArrayList<FilterEntity>,
    val selectedColorList: ArrayList<FilterEntity>
): Parcelable, KoinComponent {

    fun clearSelectedColors() {
        selectedColorList.clear()
    }

    /**
     * Items are read with this class's loader and must be non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            ArrayList<FilterEntity>().apply {
                val nSize = readInt()
                repeat(nSize) {
                    add(readParcelable(ColorFilter2::class.java.classLoader)!!)
                }
            }
        },
        parcel.run {
            ArrayList<FilterEntity>().apply {
                val nSize = readInt()
                repeat(nSize) {
                    add(readParcelable(ColorFilter2::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(arrayListColor.size)
            arrayListColor.forEach {
                writeParcelable(it, flags)
            }
            writeInt(selectedColorList.size)
            selectedColorList.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ColorFilter2> {
        override fun createFromParcel(parcel: Parcel): ColorFilter2 {
            return ColorFilter2(parcel)
        }

        override fun newArray(size: Int): Array<ColorFilter2?> {
            return arrayOfNulls(size)
        }
    }
}
