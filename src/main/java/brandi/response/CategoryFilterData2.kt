package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The option filters of one category: each option (e.g. a size group) holds the values a product
 * list can be narrowed by. Written to category_option_filter rows at launch and read back, per
 * category, by CategoryOptionFilterDao. Java callers use the fields directly.
 */
@Serializable
data class CategoryFilterData2(
    @SerialName("category_id")
    @JvmField var categoryId: Int = 0,
    @SerialName("category_name")
    @JvmField var categoryName: String? = null,
    @SerialName("options")
    @JvmField var options: List<CategoryFilterBean> = ArrayList(),
) {
    @Parcelize
    @Serializable
    data class CategoryFilterBean(
        @SerialName("option_id")
        @JvmField var optionId: Int? = null,
        @SerialName("option_name")
        @JvmField var optionName: String? = null,
        @SerialName("values")
        @JvmField var values: List<FilterOptionValue>? = null,
    ) : Parcelable {

        @Parcelize
        @Serializable
        data class FilterOptionValue(
            @SerialName("filter_id")
            @JvmField var filterId: Int? = null,
            @SerialName("filter_name")
            @JvmField var filterName: String? = null,
            @SerialName("option_id")
            @JvmField var optionId: Int? = null,
            @SerialName("option_name")
            @JvmField var optionName: String? = null,
            @SerialName("filter_weight")
            @JvmField var filterWeight: Int? = null,
            /** Set from the list the value came in (today or all), not sent by the server. */
            @Transient
            @JvmField var isToday: Boolean = false,
        ) : Parcelable, Comparable<FilterOptionValue> {
            // Heaviest option first, so that the first nine kept are the most used.
            override fun compareTo(other: FilterOptionValue): Int = (other.filterWeight ?: 0).compareTo(filterWeight ?: 0)
        }
    }
}
