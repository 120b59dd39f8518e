/*
 * Backs the best-products screen and keeps the filter, category tabs and accumulated product list
 * in one PagerBestState. UI actions and home tab switches change that state, then call onLoadMore,
 * which shows a paging progress indicator before handing off to the base class. onLoad picks an
 * endpoint from the selected category, merges each page into productList and reports whether more
 * may follow. Category changes run in a fixed order: select the category in the filter and publish
 * it, run syncCategoryList, which reads displayCategory to rebuild the second-depth row, then run
 * refreshFilterState, which copies the display and effective categories into the current-tab
 * values.
 */
package app.page.best

import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import api2.ShopApi
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.DelegatingTabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import listutil.merge
import brandi.response.CategoryData
import brandi.response.ProductListData
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.uiState

class BestComposeViewModel(
    private val productApi: ShopApi,
    private val secondaryApi: RequestFactory
) : DelegatingTabViewModel() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Each request asks for firstPageSize items at an offset equal to the current list size, and
     * more pages are offered only until the list reaches fullListSize.
     */
    private val firstPageSize = 100
    private val fullListSize = 200
    /**
     * The cast holds because createInitialState returns a PagerBestState.
     */
    private val flows = uiState as PagerBestState
    private val sideEffects = effectFlow
    private val enabled = true

    /**
     * Kotlin runs property initializers and init blocks in textual order, so flows and enabled are
     * already set when initialize() runs.
     */
    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
        val flows = flows

        when (event) {
            is BestIntent.Action -> {
                when (event) {
                    is BestIntent.Action.VisibleRootCategoryTab ->
                        updateState(flows.isVisibleRootCategoryTab) { event.isVisible }
                    is BestIntent.Action.ShowInformationPopup ->
                        updateState(flows.isVisiblePopUp) { event.isVisible }
                    is BestIntent.Action.ChangeProductFilter -> {
                        // The existing filter object is changed in place and then published again.
                        // Weekly and monthly clear every flag first so only one period stays set,
                        // while daily uses selectDaily. If the filter is null the event is ignored
                        // and nothing reloads.
                        flows.productFilter.value(this)?.let { productFilter ->
                            val orderFilter = productFilter.orderFilter
                            when (event.periodType) {
                                PeriodType.WEEKLY -> {
                                    orderFilter.clearAll()
                                    orderFilter.isWeekly = true
                                }
                                PeriodType.MONTHLY -> {
                                    orderFilter.clearAll()
                                    orderFilter.isMonthly = true
                                }
                                PeriodType.DAILY -> orderFilter.selectDaily()
                            }
                            updateState(flows.productFilter) { productFilter }
                            // Reloads so the list reflects the new period.
                            onLoadMore()
                        }
                    }
                    is BestIntent.Action.ChangeFirstCategory -> {
                        // isRoot is false here, so the chosen period is kept and the second-depth
                        // row is rebuilt for this category.
                        updateSelection(event.categoryData, isRoot = false)
                        onLoadMore()
                    }
                    is BestIntent.Action.ChangeRootCategory -> {
                        // If either the filter or the current root is null, the event is ignored.
                        val filter = flows.productFilter.value(this)
                        val currentRoot = flows.currentRootCategory.value(this)
                        if (filter != null && currentRoot != null) {
                            val isEqualCategory = event.categoryData == currentRoot
                            val isCategoryType = currentRoot.isCategoryType
                            val isDaily = filter.orderFilter.isDaily
                            // 이후 동작이 없기 때문에 조기 종료
                            if (isEqualCategory && isCategoryType && isDaily) return
                            else {
                                // A root change always resets the period to daily, so the early
                                // return above only skips the case where the same category-type
                                // root is tapped again while the period is already daily.
                                updateSelection(event.categoryData, isRoot = true)
                                onLoadMore()
                            }
                        }
                    }
                    is BestIntent.Action.SetFragmentEvent -> {
                        // The incoming filter replaces the current one as a whole.
                        // syncCategoryList must run before refreshFilterState so the tab row and
                        // the current tabs both follow the new displayCategory.
                        updateState(flows.productFilter) { event.productFilter }
                        syncCategoryList()
                        refreshFilterState()
                        onLoadMore()
                    }
                }
            }
            is HomeEffect -> {
                when (event) {
                    is HomeEffect.SwitchTab -> {
                        // The filter is optional, but the list reloads either way.
                        event.productFilter?.let { productFilter ->
                            updateState(flows.productFilter) { productFilter }
                            syncCategoryList()
                            refreshFilterState()
                        }
                        onLoadMore()

                        // For each second-depth tab whose id matches the selected category, an
                        // IndexScroll effect with that tab's position is launched. Nothing is sent
                        // while firstCategory is null.
                        flows.firstCategory.value(this)?.forEachIndexed { index, category ->
                            if (category.categoryId == flows.productFilter.value(this).categoryFilter.getSelectedCategory()!!.categoryId) {
                                viewModelScope.launch {
                                    sendEffect { ScrollCommand.IndexScroll(index) }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun createInitialState(): PagerScreenState {
        // The filter starts on the root category with the HOME_BEST delivery option.
        val productFilter = ProductFilter.create(
            ProductFilter.DeliveryOption.HOME_BEST,
            session.daos.cacheStore.getRootCategory()!!
        )
        // category 2231 is left out of the tabs
        val valid =
            session.daos.cacheStore.getTopCategories(false)
                .filter {
                    it.categoryId != 2231
                }

        // Putting the root category at index 0 makes it the first root tab and the initial
        // currentRootCategory.
        val categories = valid.toMutableList().apply {
            this.add(0, session.daos.cacheStore.getRootCategory()!!)
        }

        val rootCategory = categories.first()

        val orderFilterTypes = listOf(
            PeriodType.DAILY,
            PeriodType.WEEKLY,
            PeriodType.MONTHLY
        )

        // firstCategory, currentFirstCategory and productList start null, so the sticky tab row
        // and the product rows stay hidden until they are filled.
        return PagerBestState(
            isVisiblePopUp = createValueState(value = false),
            rootCategory = createValueState(value = categories),
            firstCategory = createValueState(value = null),
            productList = createValueState(value = null),
            productFilter = createValueState(value = productFilter),
            orderFilterTypeList = createValueState(value = orderFilterTypes),
            currentRootCategory = createValueState(value = rootCategory),
            currentFirstCategory = createValueState(value = null),
            centerToScrollTime = createValueState(value = 0L),
            isVisibleRootCategoryTab = createValueState(value = true)
        )
    }

    /**
     * A root selection also resets the period to daily, clears the second-depth row and sends
     * FilterTimeSelect. When the root category itself is chosen, syncCategoryList returns early,
     * so the row stays null and the sticky header is not shown.
     */
    private fun updateSelection(category: CategoryData, isRoot: Boolean) {
        val flows = flows
        flows.productFilter.value(this)?.let { currentFilter ->
            if (isRoot) {
                currentFilter.orderFilter.selectDaily()
                updateState(flows.firstCategory) { null }
                sendEffect { BestEffect.FilterTimeSelect }
            }
            currentFilter.categoryFilter.selectCategory(category)
            updateState(flows.productFilter) { currentFilter }

            syncCategoryList()
            refreshFilterState()
        }
    }

    private fun refreshFilterState() {
        val flows = flows
        val productFilter = flows.productFilter.value(this) ?: return
        // The root tab follows displayCategory, and the first-level tab follows effectiveCategory,
        // falling back to displayCategory when that is null.
        updateState(flows.currentRootCategory) { productFilter.categoryFilter.displayCategory!! }
        updateState(flows.currentFirstCategory) { productFilter.categoryFilter.effectiveCategory ?: productFilter.categoryFilter.displayCategory }
    }

    private fun syncCategoryList() {
        val categoryRepository = session.daos.cacheStore
        val flows = flows

        val productFilter = flows
            .productFilter
            .value(this)
        val category = productFilter
            .categoryFilter
            .displayCategory!!
        // The root category has no second-depth row, so whatever firstCategory holds is left
        // unchanged.
        if (category == categoryRepository.getRootCategory())
            return

        val categories = categoryRepository.getSecondDepthCategories(category.categoryId)

        // add 0 index category data is 상위 카테고리
        categories.add(0, category)

        updateState(flows.firstCategory) { categories }
    }

    /**
     * With the list cleared, the next request starts at offset 0 and isFirstPageIndex reports
     * true.
     */
    override fun onClear() {
        val flows = flows
        updateState(flows.productList) { null }
    }

    override fun onLoad() {
        val flows = flows
        val productFilter = flows.productFilter.value(this) ?: return
        val category = productFilter.categoryFilter.getSelectedCategory()!!

        // Root and category-type selections go to getAllProducts, where the filter goes only
        // through the query params. Any other selection goes to getCategoryProducts, which takes
        // the category id as an identifier.
        if ((category.isCategoryType || category.isRoot)) {
            viewModelScope.launch(exceptionHandler) {
                val args = buildRequestParams(this@BestComposeViewModel)
                productApi
                    .getAllProducts(args)
                    .filteredFlow()
                    .catchFlow()
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success -> {
                                val response = result.data as ProductListData?
                                val items = response?.data
                                if (items != null) {
                                    // merge combines the current list, which is null before the
                                    // first page, with the new items. A response without data
                                    // leaves the list as it was.
                                    val merged = flows.productList.value(this@BestComposeViewModel) merge items
                                    updateState(flows.productList) { merged }
                                }
                                val fetchedCount = items?.size ?: 0
                                // If a page returns 100 items and the list then holds 100,
                                // mayHasMore is true because 100 is at least 100 and 100 is below
                                // 200. After a second full page the list holds 200, so it is
                                // false. A short page of 40 is also false.
                                val mayHasMore =
                                    fetchedCount >= firstPageSize && flows.productList.value(this@BestComposeViewModel).orEmpty().size < fullListSize
                                onVisibilityChanged(mayHasMore)
                            }
                            is Result.Error -> {
                                // On error the list is not changed, and null is passed as
                                // handleError's second argument.
                                handleError(result, null)
                            }
                        }
                    }
            }
        } else {
            val identifier = category.categoryId.toString()
            viewModelScope.launch(exceptionHandler) {
                val args = buildRequestParams(this@BestComposeViewModel)
                productApi.getCategoryProducts(identifier, args)
                    .filteredFlow()
                    .catchFlow()
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                val response = result.data as ProductListData?
                                response?.data?.let { items ->
                                    val merged = flows.productList.value(this@BestComposeViewModel) merge items
                                    updateState(flows.productList) { merged }
                                }
                                val fetchedCount = response?.data?.size ?: 0
                                val mayHasMore =
                                    fetchedCount >= firstPageSize && flows.productList.value(this@BestComposeViewModel).orEmpty().size < fullListSize
                                onVisibilityChanged(mayHasMore)
                            }
                            is Result.Error -> {
                                handleError(result, null)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Offset is the current product count and the page size is firstPageSize. After 100 items have
     * loaded, the next request starts at 100. A fixed version parameter is added to every request.
     */
    private fun buildRequestParams(viewModel: BestComposeViewModel): HashMap<String, String> {
        val productFilter = viewModel.flows.productFilter.value(viewModel)
        val productList = viewModel.flows.productList.value(viewModel)

        val request = SearchQueryBuilder(
            productList?.size ?: 0,
            viewModel.firstPageSize,
            productFilter
        ).apply {
            putParam("version", "2102")
        }

        return request.params
    }

    /**
     * The progress effect is sent before the base class paging runs.
     */
    override fun onLoadMore() {
        sendEffect { BestEffect.ShowPagingProgress }
        super.onLoadMore()
    }

    override fun isMainMyPage(): Boolean = enabled

    /**
     * The page argument is not used. The first page is judged only by whether productList is null
     * or empty.
     */
    override fun isFirstPageIndex(page: Int): Boolean =
        currentValue(flows.productList).isNullOrEmpty()
}
