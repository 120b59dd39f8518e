/*
 * Holds one category record decoded from JSON by kotlinx.serialization and also passed between
 * Android components as a Parcelable. Each snake_case JSON key maps to a property, and any missing
 * key falls back to the constructor default. writeToParcel and CategoryDataCreator encode and
 * decode the constructor properties in one fixed order, so the two must be changed together. The
 * depth value fixes four level flags when the object is built, and toString gives a display name.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the fully qualified class name as this type's serial name,
 * which polymorphic serialization uses to identify the type.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CategoryData.DataEntity")
data class CategoryData(
    @SerialName("_id")
    val rowId: Int = 0,
    @SerialName("id")
    @JvmField val categoryId: Int = 0,
    @SerialName("name")
    @JvmField val name: String? = null,
    @SerialName("name_eng")
    val nameEng: String? = null,
    @SerialName("name_kor")
    val nameKor: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("depth")
    val depth: Int? = 0,
    @SerialName("order")
    val order: Int? = 0,
    @SerialName("parent_id")
    val parentId: Int = 0,
    @SerialName("product_count")
    val productCount: Int = 0,
    @SerialName("is_color_filter")
    val isColorFilter: Boolean = false,
    @SerialName("is_age_filter")
    val isAgeFilter: Boolean = false,
    @SerialName("is_style_filter")
    val isStyleFilter: Boolean = false,
    @SerialName("is_price_range_filter")
    val isPriceRangeFilter: Boolean = false,
    @SerialName("is_discount_rate_filter")
    val isDiscountRateFilter: Boolean = false,
    @SerialName("is_todaydelivery_filter")
    val isTodayDeliveryFilter: Boolean = false,
    @SerialName("store_type_parameter")
    val storeTypeParameter: String? = null,
    @SerialName("is_main_default_view")
    val isMainDefaultView: Boolean = false,
    @SerialName("is_category_page_default_view")
    val isCategoryPageDefaultView: Boolean = false,
    @SerialName("is_new_page_default_view")
    val isNewPageDefaultView: Boolean = false,
    @SerialName("is_style_categories")
    val isStyleCategories: Boolean = false,
    @SerialName("icon_off_image_url")
    val iconOffImageUrl: String? = null,
    @SerialName("icon_on_image_url")
    val iconOnImageUrl: String? = null,
    @SerialName("color_code")
    val colorCode: String? = null,

    @SerialName("style_code")
    var styleCode: String? = null,
    @SerialName("is_overseas")
    val isOverseas: Boolean = false,

    @SerialName("topName")
    val topName: String? = null
) : Parcelable {

    // Flags derived from the category depth
    @JvmField val isCategoryType: Boolean = depth == 0
    // These flags are set once, at construction, from depth. For example, depth 2 sets only
    // isParent, and a null or out-of-range depth leaves all four false. Being body properties,
    // they are ignored by the data class equals, hashCode and copy.
    @JvmField val isRoot: Boolean = depth == 1
    val isParent: Boolean = depth == 2
    val isChild: Boolean = depth == 3
    // dataType and appLinkName are not written to the Parcel, so after a Parcel round trip they
    // return to ALL and null.
    @JvmField var dataType: DataType2 = DataType2.ALL
    var appLinkName: String? = null

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = CategoryDataCreator()
    }

    // Uses nameKor if present, then name, then an empty string. For example, nameKor null with
    // name "Tops" gives "Tops".
    override fun toString(): String {
        return nameKor ?: name ?: ""
    }

    // Zero means the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.rowId)
        dest.writeInt(this.categoryId)
        dest.writeString(this.name)
        dest.writeString(this.nameEng)
        dest.writeString(this.nameKor)
        dest.writeString(this.imageUrl)
        // A nullable Int is written as a marker followed by the value. Null writes only 0, and a
        // value writes 1 and then the number, so depth 3 becomes 1, 3.
        if (this.depth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.depth)
        }
        if (this.order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.order)
        }
        dest.writeInt(this.parentId)
        dest.writeInt(this.productCount)
        // Booleans are stored as the ints 1 or 0, because they are read back with readInt.
        dest.writeInt(if (this.isColorFilter) 1 else 0)
        dest.writeInt(if (this.isAgeFilter) 1 else 0)
        dest.writeInt(if (this.isStyleFilter) 1 else 0)
        dest.writeInt(if (this.isPriceRangeFilter) 1 else 0)
        dest.writeInt(if (this.isDiscountRateFilter) 1 else 0)
        dest.writeInt(if (this.isTodayDeliveryFilter) 1 else 0)
        // writeString accepts null, and readString returns it as null, so nullable strings need no
        // marker.
        dest.writeString(this.storeTypeParameter)
        dest.writeInt(if (this.isMainDefaultView) 1 else 0)
        dest.writeInt(if (this.isCategoryPageDefaultView) 1 else 0)
        dest.writeInt(if (this.isNewPageDefaultView) 1 else 0)
        dest.writeInt(if (this.isStyleCategories) 1 else 0)
        dest.writeString(this.iconOffImageUrl)
        dest.writeString(this.iconOnImageUrl)
        dest.writeString(this.colorCode)
        dest.writeString(this.styleCode)
        dest.writeInt(if (this.isOverseas) 1 else 0)
        // This is the last write. Every readInt or readString in createFromParcel must follow
        // exactly this sequence, or every later field is read from the wrong position.
        dest.writeString(this.topName)
    }

    // Rebuilds a CategoryData by reading values in the same order that writeToParcel wrote them.
    class CategoryDataCreator : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            val rowId = parcel.readInt()
            val categoryId = parcel.readInt()
            val name = parcel.readString()
            val nameEng = parcel.readString()
            val nameKor = parcel.readString()
            val imageUrl = parcel.readString()
            val depth: Int?
            if (parcel.readInt() == 0) {
                depth = null
            } else {
                depth = parcel.readInt()
            }

            val order: Int?
            if (parcel.readInt() == 0) {
                order = null
            } else {
                order = parcel.readInt()
            }

            val parentId = parcel.readInt()
            val productCount = parcel.readInt()
            // Any nonzero int counts as true, which matches the 1/0 written for booleans.
            val isColorFilter = parcel.readInt() != 0
            val isAgeFilter = parcel.readInt() != 0
            val isStyleFilter = parcel.readInt() != 0
            val isPriceRangeFilter = parcel.readInt() != 0
            val isDiscountRateFilter = parcel.readInt() != 0
            val isTodayDeliveryFilter = parcel.readInt() != 0
            val storeTypeParameter = parcel.readString()
            val isMainDefaultView = parcel.readInt() != 0
            val isCategoryPageDefaultView = parcel.readInt() != 0
            val isNewPageDefaultView = parcel.readInt() != 0
            val isStyleCategories = parcel.readInt() != 0
            val iconOffImageUrl = parcel.readString()
            val iconOnImageUrl = parcel.readString()
            val colorCode = parcel.readString()
            val styleCode = parcel.readString()
            val isOverseas = parcel.readInt() != 0
            val topName = parcel.readString()

            // Arguments are positional and follow the constructor order. Passing depth here
            // recomputes the level flags, so they come back correct without being stored in the
            // Parcel.
            return CategoryData(
                rowId,
                categoryId,
                name,
                nameEng,
                nameKor,
                imageUrl,
                depth,
                order,
                parentId,
                productCount,
                isColorFilter,
                isAgeFilter,
                isStyleFilter,
                isPriceRangeFilter,
                isDiscountRateFilter,
                isTodayDeliveryFilter,
                storeTypeParameter,
                isMainDefaultView,
                isCategoryPageDefaultView,
                isNewPageDefaultView,
                isStyleCategories,
                iconOffImageUrl,
                iconOnImageUrl,
                colorCode,
                styleCode,
                isOverseas,
                topName
            )
        }

        /**
         * Supplies a typed array of nulls for Parcel code that reads arrays of this type.
         */
        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
