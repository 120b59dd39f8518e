/*
 * Holds state for one category's paged product list. Each filter event builds a new ProductFilter,
 * stores it in state and starts a load. onLoad asks for the next page from the current list
 * length, and RequestCategoryProductsHandler merges the result back into state. state comes from
 * currentState() and is built by createInitialState.
 */
package app.category.ui

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2
import brandi.response.ProductListData
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import kotlinx.coroutines.launch

class CategoryListViewModel(
    val repository: ShopApi,
    val category: CategoryData,
    val parentCategory: CategoryData?,
    val categories: List<CategoryData>,
    val filter: ProductFilter?
) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true
    /**
     * The cast holds because createInitialState below returns a CategoryState.
     */
    val state: CategoryState = currentState() as CategoryState
    val effects = createEffectFlow()
    /**
     * Filter option values keyed by category id; a first-category click re-adds the cached options
     * for the clicked category.
     */
    val pageCache = HashMap<Int, List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>>()
    /**
     * Used both as the request limit and by the handler's full-page check that sets hasNext.
     */
    val pageSize = 60

    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
        val categoryState = state

        when (event) {
            is CategoryAction.FirstCategoryClick -> {
                val categoryData = event.categoryData
                // A click counts only when isLoading is exactly false; true or null drops it.
                if (isLoading.value != false) return

                val filter = categoryState.productFilter.valueFor(this) ?: return
                // Edits go to a deepCopy, not to the filter held in state, which is replaced only
                // in applyFilter.
                val newFilter = filter.deepCopy().also {
                    it.categoryFilter.selectCategory(categoryData)
                    val newCid = categoryData.categoryId
                    if (pageCache.containsKey(newCid)) {
                        val cachedOptions = pageCache[newCid]!!
                        it.categoryFilter.addSelectedOptions(cachedOptions)
                    }
                }
                applyFilter(newFilter)
            }
            is CategoryAction.FilterChange.ChangeTodayDelivery -> {
                // Throws if no filter is set yet.
                val filter = categoryState.productFilter.valueFor(this)!!.deepCopy()
                filter.benefitFilter.isTodayDelivery = event.isTodayDelivery
                applyFilter(filter)
            }
            is CategoryAction.FilterChange.ChangeOrderProductFilter -> {
                val filter = categoryState.productFilter.valueFor(this)!!.deepCopy()
                applyFilter(filter.copy(orderFilter = event.selectedOrderFilter))
            }
            is CategoryAction.FilterChange.ChangeDefaultProductFilter -> {
                applyFilter(event.productFilter)
            }
            is CategoryAction.FilterChange.ChangeProductFilterInOtherPager -> {
                val filter = event.productFilter
                val destFilter = categoryState.productFilter.valueFor(this)!!.categoryFilter
                // Takes every setting from the other pager's filter except categoryFilter, which
                // stays this page's own.
                val newFilter = filter.deepCopy().copy(categoryFilter = destFilter)
                applyFilter(newFilter)
            }
            else -> Unit
        }
    }

    /**
     * State is updated before onLoadMore so the load reads the new filter. The effect is sent only
     * while this page is selected.
     */
    private fun applyFilter(filter: ProductFilter) {
        updateState(state.productFilter) { filter }
        onLoadMore()
        if (visibleFlag.selectedState.value) sendEffect(EmptyProvider())
    }

    override fun createInitialState(): PagerScreenState {
        // The initial filter may be null; onLoad then requests nothing until a filter is applied.
        val filterState = valueStateOf(filter)
        val isLastPageState = valueStateOf(false)
        val productsState = listStateOf(emptyList<ProductListData.ProductDataBean>())
        val categoriesState = listStateOf(categories)
        return CategoryState(
            category,
            parentCategory,
            productsState,
            categoriesState,
            filterState,
            isLastPageState
        )
    }

    /**
     * Emptying the list resets the next request's offset to 0.
     */
    override fun onClear() {
        updateList(state.productList) { emptyList() }
    }

    override fun onLoad() {
        val currentState = state
        val filter = currentState.productFilter.valueFor(this)
        val category = filter?.categoryFilter?.getSelectedCategory()
        // A request needs both a filter and a selected category; if either is null, nothing is
        // sent.
        if (!arrayOf(filter, category).contains(null)) {
            filter!!
            category!!
            // The offset is the number of products already held: with 120 loaded, the query asks
            // for items from 120 on, 60 at a time.
            val offset = currentState.productList.valueFor(this).size
            val query = SearchQueryBuilder(offset, pageSize, filter)
            query.putParam("device-type", "android")
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            viewModelScope.launch {
                RequestCategoryProducts(this@CategoryListViewModel, category, query)
                    .invoke()
            }
        }
    }

    /**
     * With an empty first-category list, index 2 counts as the first page; otherwise index 3 does.
     */
    override fun isFirstPageIndex(i: Int): Boolean {
        val value = readList(state.firstCategoryList)
        return i == if (value.isEmpty()) 2 else 3
    }
}
