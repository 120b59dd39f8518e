/*
 * Turns a ProductFilter into observable LiveData for a filter screen: three category levels, style
 * option groups, age, style and category choices, and price and sale ranges. updateFilterState
 * stores the filter, runs the four load methods, then fills the option and range values. Category
 * rows come from the repository's cacheStore, with style rows read by two private depth queries.
 * Every write uses setValue, so calls must run on the main thread.
 */
package app.json

import androidx.lifecycle.MutableLiveData
import app.callback.DefaultCallback
import app.data.CategoryRepository
import app.data.mapper.toCategoryList
import app.data.DatabaseRepository
import org.koin.core.component.inject
import app.filter.PricePercentFilter.PercentFilterItem
import app.filter.ProductFilter
import logging.AppLogger
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.DataType2
import brandi.response.FilterEntity

class StyleFilterViewModel : DefaultCallback() {

    /**
     * Category navigation in three levels: topLevelItems, then secondLevelItems under
     * selectedParent, then thirdLevelItems under selectedItem, with selectedItems holding the
     * chosen categories.
     */
    val topLevelItems = MutableLiveData<List<CategoryData>>()
    val selectedParent = MutableLiveData<CategoryData>()
    val secondLevelItems = MutableLiveData<List<CategoryData>>()
    val selectedItem = MutableLiveData<CategoryData>()
    val thirdLevelItems = MutableLiveData<List<CategoryData>>()
    val selectedItems = MutableLiveData<List<CategoryData>>()
    /**
     * styleChildren is the flat list of all option values, and styleGroups is the selected option
     * list.
     */
    val styleChildren = MutableLiveData<List<FilterOptionValue>>()
    val styleGroups = MutableLiveData<List<FilterOptionValue>>()
    val ageOptions = MutableLiveData<List<FilterEntity>>()
    val selectedAges = MutableLiveData<List<FilterEntity>>()
    val styleOptions = MutableLiveData<List<FilterEntity>>()
    val selectedStyles = MutableLiveData<List<FilterEntity>>()
    val categoryOptions = MutableLiveData<List<FilterEntity>>()
    val selectedCategories = MutableLiveData<List<FilterEntity>>()
    /**
     * The price trio stays null unless a price filter exists, and the range trio likewise depends
     * on the sale filter and holds slider positions.
     */
    val priceRangeItems = MutableLiveData<List<PercentFilterItem>>()
    val minPrice = MutableLiveData<Int>()
    val maxPrice = MutableLiveData<Int>()
    val rangeItems = MutableLiveData<List<PercentFilterItem>>()
    val rangeMin = MutableLiveData<Int>()
    val rangeMax = MutableLiveData<Int>()
    var filterState: ProductFilter? = null
    /**
     * Resolved lazily from Koin on first access, which requires DefaultCallback to be a
     * KoinComponent; every load reads cacheStore from it.
     */
    val databaseRepository: DatabaseRepository by inject()

    fun updateFilterState(filter: ProductFilter?) {
        filterState = filter
        // A null filter clears only the category and style-group values, and the age, style,
        // category and price values keep what they last held.
        if (filter == null) {
            topLevelItems.setValue(null)
            selectedParent.setValue(null)
            secondLevelItems.setValue(null)
            selectedItem.setValue(null)
            thirdLevelItems.setValue(null)
            selectedItems.setValue(null)
            styleChildren.setValue(null)
            styleGroups.setValue(null)
            return
        }
        val ageFilter = filter.ageStyleFilter
        val priceMinMax = filter.pricePercentFilter
        // The four loads write disjoint LiveData, so their order does not change the result.
        loadTopLevel(filter)
        loadSecondLevel(filter)
        loadThirdLevel(filter)
        loadStyleGroups(filter)
        val hasAgeFilter = filter.hasAgeFilter()
        val colorFilter = filter.colorFilter
        // Option lists are published only when their has-check passes, as the filter's own
        // ArrayLists, while selections are always published as toList copies; ageOptions and
        // selectedAges are fed from colorFilter, and categoryOptions and selectedCategories from
        // the age lists.
        ageOptions.setValue(if (filter.hasColorFilter()) colorFilter.arrayListColor else null)
        selectedAges.setValue(colorFilter.selectedColorList.toList())
        styleOptions.setValue(if (filter.hasStyleFilter()) ageFilter.arrayListStyle else null)
        selectedStyles.setValue(ageFilter.selectedStyleList.toList())
        categoryOptions.setValue(if (hasAgeFilter) ageFilter.arrayListAge else null)
        selectedCategories.setValue(ageFilter.selectedAgeList.toList())
        if (filter.hasPriceFilter()) {
            // With a price filter, the item list becomes a new empty list rather than null, and
            // min and max come from pricePercentFilter.
            priceRangeItems.setValue(ArrayList())
            minPrice.setValue(priceMinMax.minPrice)
            maxPrice.setValue(priceMinMax.maxPrice)
        } else {
            priceRangeItems.setValue(null)
            minPrice.setValue(null)
            maxPrice.setValue(null)
        }
        if (filter.hasSaleFilter()) {
            // The sale range reuses pricePercentFilter, taking its percentFilterItems and its min
            // and max sale positions.
            rangeItems.setValue(priceMinMax.percentFilterItems)
            rangeMin.setValue(priceMinMax.minSalePosition)
            rangeMax.setValue(priceMinMax.maxSalePosition)
        } else {
            rangeItems.setValue(null)
            rangeMin.setValue(null)
            rangeMax.setValue(null)
        }
    }

    /**
     * Only an ALL selection loads a top level. TODAY and STYLE leave topLevelItems as it was.
     */
    fun loadTopLevel(filter: ProductFilter) {
        val loadedNavigation = filter.categoryFilter
        when (loadedNavigation.selectedCategoryData.dataType) {
            DataType2.TODAY -> { }
            DataType2.STYLE -> { }
            DataType2.ALL -> {
                // Replaces the whole top list on each ALL update, using the cached category store.
                val items = this@StyleFilterViewModel.databaseRepository.cacheStore.getTopCategories(false)
                topLevelItems.setValue(items)
            }
        }
    }

    /**
     * For TODAY and ALL the second level holds the items under the parent's categoryId, or
     * null at the root. For STYLE it holds depth-2 rows for the style code, and selectedParent is
     * not touched.
     */
    fun loadSecondLevel(filter: ProductFilter) {
        val foldernavigation = filter.categoryFilter
        val current = foldernavigation.selectedCategoryData
        when (current.dataType) {
            DataType2.TODAY, DataType2.ALL -> {
                // For TODAY and ALL, the parent is taken from styleCategory; with no parent the
                // list is cleared, but selectedParent is still set, to null.
                val parent = foldernavigation.styleCategory
                if (parent != null) {
                    val items = this@StyleFilterViewModel.databaseRepository.cacheStore.getSecondDepthCategories(parent.categoryId)
                    secondLevelItems.setValue(items)
                } else {
                    secondLevelItems.setValue(null)
                }
                selectedParent.setValue(parent)
            }
            DataType2.STYLE -> {
                val styleCategory = foldernavigation.styleCategory
                // styleCode is null when styleCategory is null, and that null goes straight into
                // the query's style_code match.
                secondLevelItems.setValue(databaseRepository.cacheStore.getSecondLevelStyleItems(styleCategory?.styleCode))
            }
        }
    }

    fun loadThirdLevel(filter: ProductFilter) {
        val foldernavigation = filter.categoryFilter
        val loadedNavigation = foldernavigation.effectiveCategory
        // setValue updates value at once, so the read below sees effectiveCategory; that local
        // selectedItem then shadows this LiveData.
        selectedItem.setValue(loadedNavigation)
        val items = foldernavigation.selectedCategoryList
        selectedItems.setValue(items)
        // With no effective category, the method stops here and thirdLevelItems keeps its previous
        // value; TODAY also leaves it unchanged.
        val selectedItem = selectedItem.value ?: return
        val categoryId = selectedItem.categoryId
        val type = selectedItem.dataType
        when (type) {
            DataType2.ALL -> {
                val items = databaseRepository.cacheStore.getThirdDepthCategories(categoryId)
                thirdLevelItems.setValue(items)
            }
            DataType2.STYLE -> {
                // STYLE rows are matched by both style code and parent id; for example, categoryId
                // 7 returns depth-3 STYLE rows whose parent_id is 7.
                val items = this@StyleFilterViewModel.databaseRepository.cacheStore.getThirdLevelStyleItems(selectedItem.styleCode, categoryId)
                thirdLevelItems.setValue(items)
            }
            DataType2.TODAY -> Unit
        }
    }

    fun loadStyleGroups(filter: ProductFilter) {
        val loadedOptions = filter.categoryFilter.selectedOptionList
        styleGroups.setValue(loadedOptions)
        val styleOptions = ArrayList<FilterOptionValue>()
        val beans = filter.categoryFilter.categoryList
        // Flattens every bean's values in order and treats null as empty, so beans with 2, null
        // and 3 values give 5 entries.
        for (bean in beans) {
            styleOptions.addAll(bean.values.orEmpty())
        }
        styleChildren.setValue(styleOptions)
    }

    /**
     * Reads depth-2 STYLE rows for the style code, ascending by the order column; any exception is
     * logged and yields an empty list, so callers never see a throw.
     */
    private fun CategoryRepository.getSecondLevelStyleItems(styleCode: String?): List<CategoryData> {
        var items: List<CategoryData>
        try {
            val build = dao
            val qb = build.queryBuilder()
            qb.where().eq("depth", 2).and().eq("style_code", styleCode).and().eq("data_type", DataType2.STYLE)
            qb.orderBy("order", true)
            val styleResults = qb.query()
            val styleItems = toCategoryList(styleResults)
            items = styleItems
        } catch (e: Exception) {
            AppLogger.error(e, e.message.orEmpty())
            items = ArrayList()
        }
        return items
    }

    /**
     * Same query as the depth-2 read, narrowed to depth 3 and the given parent_id; failures also
     * give an empty list.
     */
    private fun CategoryRepository.getThirdLevelStyleItems(styleCode: String?, categoryId: Int): List<CategoryData> {
        var items: List<CategoryData>
        try {
            val build = dao
            val qb = build.queryBuilder()
            qb.where().eq("depth", 3).and().eq("style_code", styleCode).and().eq("parent_id", categoryId).and().eq("data_type", DataType2.STYLE)
            qb.orderBy("order", true)
            val styleResults = qb.query()
            val styleItems = toCategoryList(styleResults)
            items = styleItems
        } catch (e: Exception) {
            AppLogger.error(e, e.message.orEmpty())
            items = ArrayList()
        }
        return items
    }
}
