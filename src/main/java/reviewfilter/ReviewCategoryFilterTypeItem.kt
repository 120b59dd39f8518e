/*
 * Holds review-filter state: the size and wearing-sensation options, the chosen subset of each,
 * and a height range stored as two slider positions. putFilterParams turns the selections into
 * parameters on a SearchQueryBuilder. The Parcelable members write and read all fields in one
 * fixed order so the item survives a Parcel round trip. The companion's CREATOR hands reads to the
 * nested creator, and replaceSizes swaps an option list's contents while clearing each new bean's
 * selection flag.
 */
package reviewfilter

import android.os.Parcel
import android.os.Parcelable

import brandi.response.ReviewAdditionalInfoData.DataBean

import app.listing.query.SearchQueryBuilder

/**
 * Positions 0 and 16 mark an untouched height range; totalCount and putFilterParams both treat any
 * other pair as a chosen range.
 */
data class ReviewCategoryFilterTypeItem(
    val shirtSize: MutableList<DataBean.AddBean> = mutableListOf(),
    val pantsSize: MutableList<DataBean.AddBean> = mutableListOf(),
    val shoesSize: MutableList<DataBean.AddBean> = mutableListOf(),
    val wearingSensations: MutableList<DataBean.AddBean> = mutableListOf(),
    val selectShirtSizeList: List<DataBean.AddBean> = emptyList(),
    val selectPantsSizeList: List<DataBean.AddBean> = emptyList(),
    val selectShoesSizeList: List<DataBean.AddBean> = emptyList(),
    val selectWearingSensationsList: MutableList<DataBean.AddBean> = mutableListOf(),
    val minHeightPosition: Int = 0,
    val maxHeightPosition: Int = 16,
) : Parcelable {

    // The option lists as the review filter grid reads them.
    val shirtSizes: MutableList<DataBean.AddBean>
        get() = shirtSize

    val pantsSizes: MutableList<DataBean.AddBean>
        get() = pantsSize

    val shoesSizes: MutableList<DataBean.AddBean>
        get() = shoesSize

    // Number of selected sizes plus one when the height range differs from the default
    val totalCount: Int
        get() = selectShirtSizeList.size +
                selectPantsSizeList.size +
                selectShoesSizeList.size +
                selectWearingSensationsList.size +
                (if (minHeightPosition != 0 || maxHeightPosition != 16) 1 else 0)

    /**
     * Adds one comma-joined parameter per non-empty selection, then the height pair only when the
     * range differs from 0 to 16.
     */
    fun putFilterParams(query: SearchQueryBuilder) {

        putSizeCodes(query, "shirt-size", selectShirtSizeList)
        putSizeCodes(query, "pants-size", selectPantsSizeList)
        putSizeCodes(query, "footwear-size", selectShoesSizeList)
        putSizeCodes(query, "wearing-sensation-code", selectWearingSensationsList)

        val min = minHeightPosition
        val max = maxHeightPosition

        if (max != 16 || min != 0) {
            // Each position is five steps above a base of 120. Position 0 gives 120 and 16 gives
            // 200, so min 2 with max 10 sends min-height 130 and max-height 170.
            val maxHeight = max * 5 + 120
            val minHeight = min * 5 + 120

            // Both bounds are sent together even when only one of them moved.
            query.putIntParam(maxHeight, "max-height")
            query.putIntParam(minHeight, "min-height")
        }
    }

    /**
     * Reads must mirror writeToParcel exactly: eight count-prefixed lists in the same order, then
     * the min and max positions. Any change on one side must be made on the other.
     */
    class ReviewCategoryFilterTypeItemCreator : Parcelable.Creator<ReviewCategoryFilterTypeItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ReviewCategoryFilterTypeItem {
            val shirtSizesCount = source.readInt()
            // Each element is read with this class's class loader; readParcelable may yield null,
            // hence the nullable element type.
            val shirtSizes = List<DataBean.AddBean?>(shirtSizesCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val pantsSizesCount = source.readInt()
            val pantsSizes = List<DataBean.AddBean?>(pantsSizesCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val shoesSizesCount = source.readInt()
            val shoesSizes = List<DataBean.AddBean?>(shoesSizesCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val wearingSensationsCount = source.readInt()
            val wearingSensations = List<DataBean.AddBean?>(wearingSensationsCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val selectShirtSizeListCount = source.readInt()
            val selectShirtSizeList = List<DataBean.AddBean?>(selectShirtSizeListCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val selectPantsSizeListCount = source.readInt()
            val selectPantsSizeList = List<DataBean.AddBean?>(selectPantsSizeListCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val selectShoesSizeListCount = source.readInt()
            val selectShoesSizeList = List<DataBean.AddBean?>(selectShoesSizeListCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            val selectWearingSensationsListCount = source.readInt()
            val selectWearingSensationsList = List<DataBean.AddBean?>(selectWearingSensationsListCount) {
                source.readParcelable(ReviewCategoryFilterTypeItem::class.java.classLoader)
            }

            // The unchecked casts only relabel the element type as non-null; the height positions
            // are read last, after all eight lists.
            return ReviewCategoryFilterTypeItem(
                shirtSize = shirtSizes.toMutableList() as MutableList<DataBean.AddBean>,
                pantsSize = pantsSizes.toMutableList() as MutableList<DataBean.AddBean>,
                shoesSize = shoesSizes.toMutableList() as MutableList<DataBean.AddBean>,
                wearingSensations = wearingSensations.toMutableList() as MutableList<DataBean.AddBean>,
                selectShirtSizeList = selectShirtSizeList.toMutableList() as MutableList<DataBean.AddBean>,
                selectPantsSizeList = selectPantsSizeList.toMutableList() as MutableList<DataBean.AddBean>,
                selectShoesSizeList = selectShoesSizeList.toMutableList() as MutableList<DataBean.AddBean>,
                selectWearingSensationsList = selectWearingSensationsList.toMutableList() as MutableList<DataBean.AddBean>,
                minHeightPosition = source.readInt(),
                maxHeightPosition = source.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReviewCategoryFilterTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Each list is written as its size followed by its elements, so an empty list writes only a 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shirtSize.size)
        shirtSize.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(pantsSize.size)
        pantsSize.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(shoesSize.size)
        shoesSize.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(wearingSensations.size)
        wearingSensations.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selectShirtSizeList.size)
        selectShirtSizeList.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selectPantsSizeList.size)
        selectPantsSizeList.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selectShoesSizeList.size)
        selectShoesSizeList.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selectWearingSensationsList.size)
        selectWearingSensationsList.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(minHeightPosition)
        dest.writeInt(maxHeightPosition)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCategoryFilterTypeItem> = ReviewCategoryFilterTypeItemCreator()

        /**
         * Joins the beans' codes with commas, so codes 3 and 7 give "3,7". An empty list leaves
         * the buffer empty and the key is not put.
         */
        fun putSizeCodes(
            query: SearchQueryBuilder, key: String, list: List<DataBean.AddBean>
        ) {
            val shirtSizes = StringBuffer().apply {
                list.forEachIndexed { index, bean ->
                    append("${bean.code}")
                    if (index != list.lastIndex) append(",")
                }
            }

            if (shirtSizes.isNotEmpty()) {
                query.putParam(key, shirtSizes.toString())
            }
        }

        /**
         * Clears is_selected on the incoming beans themselves, not on copies, then replaces the
         * receiver's whole contents with them.
         */
        fun MutableList<DataBean.AddBean>.replaceSizes(sizeList: List<DataBean.AddBean>) {
            sizeList.forEach { it.is_selected = false }
            clear()
            addAll(sizeList)
        }

        /** The same replacement with the receiver passed first: target takes sizeList's beans. */
        @JvmName("replaceSizesOf")
        fun replaceSizes(target: MutableList<DataBean.AddBean>, sizeList: List<DataBean.AddBean>) {
            target.replaceSizes(sizeList)
        }
    }

}
