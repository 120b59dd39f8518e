/*
 * Drives the best-products pager. createInitialState builds the category rows and a HOME_BEST
 * filter from the session's cached categories. onEvent turns tab switches and user intents into
 * filter and category updates, and each of these ends in onLoadMore. The product filter object is
 * changed in place and then stored again through updateState. onLoad picks a request by the
 * selected category, and buildRequestParams takes the paging offset from the number of products
 * already held, so clearing the list in onClear starts paging again at zero.
 */
package app.category2

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.filter.ProductFilter
import brandi.response.CategoryData
import app.listing.query.SearchQueryBuilder
import api2.ShopApi
import app.page.best.ActionInvoker
import app.page.best.StateSelector
import app.page.best.BestEffect
import app.page.best.BestIntent
import app.page.best.PeriodType as OrderFilterType
import app.tabs.DelegatingTabViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import kotlinx.coroutines.launch

class PagerBestViewModel(val source: ShopApi) : DelegatingTabViewModel() {

    /**
     * Number of products requested per page through buildRequestParams.
     */
    val pageSize: Int = 100

    val batchSize: Int = 200

    /**
     * The cast throws ClassCastException if currentState() returns another state type, and the
     * value is read when this property initializer runs, before the init block.
     */
    val state: PagerBestState = currentState() as PagerBestState

    /**
     * A val set to true once in init and returned by isMainMyPage.
     */
    val canLoadMore: Boolean

    /**
     * Builds the query for the next page from the stored filter and the count of products already
     * loaded; with 200 products held the offset is 200 and the limit is pageSize 100, and with a
     * null list the offset is 0.
     */
    fun buildRequestParams(viewModel: PagerBestViewModel): HashMap<String, String> {
        val productFilter = viewModel.state.productFilter.resolveValue(viewModel)
        val offset = viewModel.state.productList.resolveValue(viewModel)?.size ?: 0
        return SearchQueryBuilder(offset, viewModel.pageSize, productFilter)
            .apply {
                // Adds a fixed "version" parameter to the parameters SearchQueryBuilder produces.
                putParam("version", "2102")
            }
            .hashMap()
    }

    init {
        initialize()
        canLoadMore = true
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeEffect.SwitchTab -> {
                // Only a SwitchTab that carries a filter replaces the stored filter and re-syncs
                // the first-depth pick; without one, the existing filter is reloaded as it is.
                event.productFilter?.let { filter ->
                    updateState(
                        state.productFilter,
                        { filter }
                    )
                    selectFirstCategory()
                }
                onLoadMore()
                // Finds the selected category's position in the first-depth row and scrolls it to
                // the center in a coroutine; the filter must hold a selected category here, or the
                // !! throws NullPointerException.
                state.firstCategory.resolveValue(this)?.forEachIndexed { index, category ->
                    if (category.categoryId == state.productFilter.resolveValue(this).categoryFilter.getSelectedCategory()!!.categoryId) viewModelScope.launch { scrollCategoryToCenter(index) }
                }
            }
            is BestIntent.Action.ShowInformationPopup -> {
                updateState(state.isVisiblePopUp) { event.isVisible }
            }
            is BestIntent.Action.ChangeProductFilter -> {
                val currentFilter = state.productFilter.resolveValue(this)
                if (currentFilter != null) {
                    when (event.periodType) {
                        // Weekly and monthly clear every order flag before setting their own, so
                        // only one period stays on; daily goes through selectDaily instead.
                        OrderFilterType.WEEKLY -> { currentFilter.orderFilter.clearAll(); currentFilter.orderFilter.isWeekly = true }
                        OrderFilterType.MONTHLY -> { currentFilter.orderFilter.clearAll(); currentFilter.orderFilter.isMonthly = true }
                        OrderFilterType.DAILY -> currentFilter.orderFilter.selectDaily()
                    }
                    // The same mutated filter object is stored again so the update is published,
                    // and the list then reloads under the new period.
                    updateState(state.productFilter) { currentFilter }
                    onLoadMore()
                }
            }
            is BestIntent.Action.ChangeRootCategory -> {
                val currentFilter = state.productFilter.resolveValue(this)
                val currentRootCategory = state.currentRootCategory.resolveValue(this)
                if (currentFilter != null && currentRootCategory != null) {
                    // Runs only when both the filter and the current root are present; passing
                    // true resets the order to daily.
                    setPopUpVisible(event.categoryData, true)
                    onLoadMore()
                }
            }
            is BestIntent.Action.ChangeFirstCategory -> {
                // A first-depth pick keeps the current order period, because false skips
                // selectDaily.
                setPopUpVisible(event.categoryData, false)
                onLoadMore()
            }
            is BestIntent.Action.SetFragmentEvent -> {
                // The fragment's filter replaces the current one outright, and the first-depth
                // pick is then read from it before reloading.
                updateState(state.productFilter) { event.productFilter }

                selectFirstCategory()

                onLoadMore()
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        // The root row is the cached top categories with the root category put first; the cache
        // must hold a root category, or the !! throws.
        val categoryList = getSession().daos.cacheStore.getTopCategories(false).apply{ add(0, getSession().daos.cacheStore.getRootCategory()!!) }
        val categories = getSession().daos.cacheStore
        // Uses category 2231 from the cache when it exists; otherwise it uses the first root-row
        // entry, which is the root category prepended above.
        val currentRootCategory = getSession().daos.cacheStore.getCategoryById(2231)
            ?: categoryList.first()
        // The first-depth row is the chosen root followed by its second-depth children, so its
        // first entry is the root itself, and that entry seeds both the filter and the current
        // first-depth pick.
        val categoryFirstList = categories.getSecondDepthCategories(currentRootCategory.categoryId).apply{ add(0, currentRootCategory) }
        val initialFilter = ProductFilter.create(ProductFilter.DeliveryOption.HOME_BEST, categoryFirstList.first())

        return PagerBestState(
            isVisiblePopUp = createValueState(value = false),
            rootCategory = createValueState(value = categoryList),
            firstCategory = createValueState(value = categoryFirstList),
            productList = createValueState(value = null),
            productFilter = createValueState(value = initialFilter),
            currentRootCategory = createValueState(value = currentRootCategory),
            currentFirstCategory = createValueState(value = categoryFirstList.first()),
            orderFilterTypeList = createValueState(value = listOf(OrderFilterType.DAILY, OrderFilterType.WEEKLY, OrderFilterType.MONTHLY)),
            centerToScrollTime = createValueState(value = 0L),
        )
    }

    /**
     * Selects category in the filter; visible marks a root change, which starts over on the daily
     * order. The first-depth row and both current categories are then read back from the filter.
     */
    fun setPopUpVisible(category: CategoryData, visible: Boolean) {
        val currentFilter = state.productFilter.resolveValue(this)
        if (currentFilter != null) {
            if (visible) {
                currentFilter.orderFilter.selectDaily()
            }
            // The selection must be set before the row and the current categories are read.
            currentFilter.categoryFilter.selectCategory(category)
            updateState(state.productFilter) { currentFilter }
            val categoryRepository = getSession().daos.cacheStore
            // displayCategory must be set once selectCategory has run, or the !! throws.
            val displayCategory = currentFilter.categoryFilter.displayCategory!!
            // The row is the display category followed by its children; the "all" root keeps the
            // row as it is.
            if (displayCategory != categoryRepository.getRootCategory()) {
                updateState(state.firstCategory) {
                    categoryRepository.getSecondDepthCategories(displayCategory.categoryId).apply { add(0, displayCategory) }
                }
            }
            updateState(state.currentRootCategory) { displayCategory }
            // When the filter has no effectiveCategory, the first-depth pick falls back to the
            // display category, which heads the row.
            updateState(state.currentFirstCategory) { currentFilter.categoryFilter.effectiveCategory ?: displayCategory }
        }
    }

    /**
     * Copies the filter's selected category into currentFirstCategory; the filter must hold a
     * selection, or the !! throws.
     */
    fun selectFirstCategory() {
        val currentFilter = state.productFilter.resolveValue(this)
        if (currentFilter != null) {
            updateState(state.currentFirstCategory) { currentFilter.categoryFilter.getSelectedCategory()!! }
        }
    }

    override fun onClear() {
        // A null list makes the next request offset 0 and makes isFirstPageIndex return true.
        updateState(state.productList) { null }
    }

    override fun isMainMyPage(): Boolean {
        return canLoadMore
    }

    override fun onLoad() {
        val currentFilter = state.productFilter.resolveValue(this)
        if (currentFilter != null) {
            // Categories that are neither "all" nor root load by their id as a string. Every other
            // category goes through ProductByAllCoroutine. Failures in either go to
            // exceptionHandler.
            currentFilter.categoryFilter.getSelectedCategory()!!.apply{
                if (!isCategoryType && !isRoot) {
                    val categoryId = this.categoryId.toString()
                    viewModelScope.launch(exceptionHandler) { requestGetCategoryProducts(categoryId) }
                }
                else { viewModelScope.launch(exceptionHandler) { requestGetProductByAll() } }
            }
        }
    }

    override fun onLoadMore() {
        // Sends the paging-progress effect before the base class runs its load.
        sendEffect { BestEffect.ShowPagingProgress }

        super.onLoadMore()
    }

    /**
     * Decides from the stored list and not from loadedCount: a null or empty list counts as the
     * first page, and any held product means a later page.
     */
    override fun isFirstPageIndex(loadedCount: Int): Boolean {
        val productList = readState(state.productList).orEmpty()

        return productList.isEmpty()
    }
}
