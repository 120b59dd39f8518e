package app.filter

import android.os.Parcel
import android.os.Parcelable
import brandi.response.CategoryData
import brandi.response.DataType2
import kotlinx.parcelize.Parcelize

/**
 * The whole filter state of one product list: where the list comes from (deliveryOption) and the
 * category, order, benefit, color, price/sale and age/style selections. Handed between screens in
 * Bundles, so every part is Parcelable. The parts are fields, as the Java callers read them.
 */
@Parcelize
data class ProductFilter(
    @JvmField val deliveryOption: DeliveryOption,
    @JvmField val filterType: FilterType,
    @JvmField val categoryFilter: CategoryFilter,
    @JvmField val orderFilter: OrderFilter,
    @JvmField val benefitFilter: BenefitFilter,
    @JvmField val colorFilter: ColorFilter2,
    @JvmField val pricePercentFilter: PricePercentFilter,
    @JvmField val ageStyleFilter: AgeStyleFilter2,
    @JvmField val bookmarkFilter: BookmarkFilter? = null,
) : Parcelable {

    /** The list a filter belongs to. SearchQueryBuilder switches on the ordinal. */
    enum class DeliveryOption {
        HOME_BEST,
        TODAY,
        CATEGORY,
        SEARCH_ALL,
        STORE_DETAIL,
        HOME_NEW,
        BOOKMARK_PRODUCT,
        STORE,
        BOOKMARK,
        REVIEW,
        PRODUCT_REVIEW,
        LIVE,
        EVENT,
        DEPARTMENT_STORE,
        DEPARTMENT_STORE_LIVE,
        BRAND_THEME,
    }

    /** Which filter set applies: the category tree, the style tree, today delivery or search. */
    enum class FilterType {
        CATEGORY,
        CATEGORY_STYLE,
        TODAY,
        SEARCH_ALL,
    }

    // Each option is offered only when the shown category allows it.
    fun hasColorFilter(): Boolean = categoryFilter.displayCategory?.isColorFilter == true

    fun hasAgeFilter(): Boolean = categoryFilter.displayCategory?.isAgeFilter == true

    fun hasStyleFilter(): Boolean = categoryFilter.displayCategory?.isStyleFilter == true

    fun hasPriceFilter(): Boolean = categoryFilter.displayCategory?.isPriceRangeFilter == true

    fun hasSaleFilter(): Boolean = categoryFilter.displayCategory?.isDiscountRateFilter == true

    /** A copy that shares no list with this filter (written to a Parcel and read back). */
    fun deepCopy(): ProductFilter {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(this, 0)
            parcel.setDataPosition(0)
            return parcel.readParcelable(ProductFilter::class.java.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun create(deliveryOption: DeliveryOption, category: CategoryData): ProductFilter {
            val filterType = when {
                deliveryOption == DeliveryOption.SEARCH_ALL -> FilterType.SEARCH_ALL
                deliveryOption == DeliveryOption.TODAY -> FilterType.TODAY
                category.dataType == DataType2.STYLE -> FilterType.CATEGORY_STYLE
                else -> FilterType.CATEGORY
            }
            return ProductFilter(
                deliveryOption,
                filterType,
                CategoryFilter(filterType, category, ArrayList(), ArrayList()),
                OrderFilter(
                    deliveryOption,
                    false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false
                ),
                BenefitFilter(isSale = false, isTodayDelivery = false),
                ColorFilter2(ArrayList(), ArrayList()),
                // No discount steps: the default sale range ends at the list's last index (-1), as the filter sheet's reset sets it.
                PricePercentFilter(1, 300000, 0, -1, ArrayList()),
                AgeStyleFilter2(ArrayList(), ArrayList(), ArrayList(), ArrayList()),
                // A wishlist list starts on all of its category groups ("전체", id 0), the entry the
                // folder detail puts before the groups its products fall in.
                bookmarkFilter = if (deliveryOption == DeliveryOption.BOOKMARK_PRODUCT) {
                    brandi.response.ProductBookMarkListData.DataBean.CategoryGroupsBean(nameKor = "전체")
                        .let { all -> BookmarkFilter(false, all, all) }
                } else null,
            )
        }

        @JvmStatic
        fun of(deliveryOption: DeliveryOption, category: CategoryData): ProductFilter =
            create(deliveryOption, category)

        @JvmStatic
        fun copyOf(filter: ProductFilter): ProductFilter = filter.deepCopy()

        @JvmStatic
        fun from(filter: ProductFilter): ProductFilter = filter.deepCopy()
    }

    /**
     * Named after CategoryFilter.isFilterApplied, which reports true while no category is picked:
     * true only while nothing is picked in any part (category, product types, options, colors,
     * ages, styles, price and discount range), so the filter sheet asks for a preview count only
     * once something is picked. Categories are picked only in a search's sheet; another list's
     * sheet keeps the list's own category in selectedCategoryList, which is no pick.
     */
    fun isFilterApplied(): Boolean =
        categoryFilter.isFilterApplied() &&
            (filterType != FilterType.SEARCH_ALL || categoryFilter.selectedCategoryList.isEmpty()) &&
            categoryFilter.selectedOptionList.isEmpty() &&
            colorFilter.selectedColorList.isEmpty() &&
            ageStyleFilter.selectedAgeList.isEmpty() &&
            ageStyleFilter.selectedStyleList.isEmpty() &&
            pricePercentFilter.isDefaultPrice() &&
            pricePercentFilter.isDefaultSalePosition()

    /**
     * How many choices the filter holds: each picked category (a search's; see isFilterApplied),
     * product type option, color, age and style, plus one for a price range and one for a discount
     * range other than the defaults.
     */
    fun appliedCount(): Int =
        (if (filterType == FilterType.SEARCH_ALL) categoryFilter.selectedCategoryList.size else 0) +
            categoryFilter.selectedOptionList.size +
            colorFilter.selectedColorList.size +
            ageStyleFilter.selectedAgeList.size +
            ageStyleFilter.selectedStyleList.size +
            (if (pricePercentFilter.isDefaultPrice()) 0 else 1) +
            (if (pricePercentFilter.isDefaultSalePosition()) 0 else 1)

    /** The sort flags in the order of OrderFilter's fields, from registration date to low score. */
    private fun sortFlags(): List<Boolean> = with(orderFilter) {
        listOf(
            isReg, isPop, isLow, isHigh, isReview, isRecommend, isDaily, isWeekly, isMonthly,
            isRelevance, isRecentBookmark, isRecent, isOld, highScore, lowScore,
        )
    }

    /** True while no sort order is picked: every flag of the order filter is false. */
    fun hasNoSelection(): Boolean = sortFlags().none { it }

    /** The position of the picked sort order among the order filter's flags, -1 when none is picked. */
    fun selectedIndex(): Int = sortFlags().indexOf(true)

    /** Takes over another filter's sort: its order flags replace this filter's own. */
    fun setSort(sort: OrderFilter) {
        orderFilter.isReg = sort.isReg
        orderFilter.isPop = sort.isPop
        orderFilter.isLow = sort.isLow
        orderFilter.isHigh = sort.isHigh
        orderFilter.isReview = sort.isReview
        orderFilter.isRecommend = sort.isRecommend
        orderFilter.isDaily = sort.isDaily
        orderFilter.isWeekly = sort.isWeekly
        orderFilter.isMonthly = sort.isMonthly
        orderFilter.isRelevance = sort.isRelevance
        orderFilter.isRecentBookmark = sort.isRecentBookmark
        orderFilter.isRecent = sort.isRecent
        orderFilter.isOld = sort.isOld
        orderFilter.highScore = sort.highScore
        orderFilter.lowScore = sort.lowScore
    }
}
