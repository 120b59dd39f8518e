/*
 * Holds the main home store list's state: categories, selected root category, product filter, sort
 * order, loaded stores and total count. Each piece lives in a SavedValueState created in
 * createInitialState. Events and the public change methods rewrite the product filter or order,
 * then call onLoadMore to reload and reset the filter UI. onLoad picks the request: the first-page
 * request that also brings the total count when no stores are loaded, otherwise the append
 * request. createQueryParams turns the current filter and loaded size into request parameters.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import kotlinx.coroutines.flow.SharedFlow
import app.base.ui.Tagged
import app.filter.ProductFilter
import app.ui.compose.FilterEvent
import app.listing.query.SearchQueryBuilder
import brandi.response.CategoryData
import app.tabs.DelegatingTabViewModel
import api2.ShopApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import app.base.ui.state

class MainHomeViewModel(val shopApi: ShopApi) : DelegatingTabViewModel() {
    /**
     * Every read and write in this class goes through the SavedValueState fields of this cast
     * state, so createInitialState must keep returning a PagerStoreListState.
     */
    val initialState: PagerStoreListState = state as PagerStoreListState

    val effects: SharedFlow<Tagged> = effectFlow()

    val hasPagination: Boolean = true

    /** Store list requests run under the view model's exception handler. */
    private val launchContext: CoroutineContext
        get() = exceptionHandler

    /** The first page comes with the total store count; later pages append without it. */
    private val loadStoresBlock: suspend CoroutineScope.() -> Unit = { SellerMainWithCountRequest(this@MainHomeViewModel)(this) }
    private val loadMoreBlock: suspend CoroutineScope.() -> Unit = { SellerMainRequest(this@MainHomeViewModel)(this) }

    val sortOptions: List<String> = listOf("추천순", "인기순", "최신순")

    init {
        // Runs at construction, before any event reaches onEvent.
        initialize()
    }

    override fun createInitialState(): PagerScreenState {
        // The starting category is the first cached top category. If that list is empty it falls
        // back to the cached root category, and the !! throws if that is missing too.
        val topCategories = getSession().daos.cacheStore.getTopCategories(true)
        var categoryData = topCategories.firstOrNull()
        if (categoryData == null) {
            categoryData = getSession().daos.cacheStore.getRootCategory()!!
        }

        // The store list starts as null, so the first onLoad takes the first-page path that also
        // fills the count.
        return PagerStoreListState(
            rootCategoryList = createValueState(topCategories),
            currentSelectedRootCategory = createValueState(categoryData),
            storeRankList = createValueState(null),
            totalCount = createValueState(0),
            productFilter = createValueState(
                ProductFilter.create(
                    deliveryOption = ProductFilter.DeliveryOption.STORE,
                    category = categoryData,
                )
            ),
            selectedOrderFilter = createValueState(OrderType.RECOMMEND)
        )
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeEffect.SwitchTab -> {
                // A null category falls back to the first root category inside changeRootCategory.
                // Both calls can trigger onLoadMore, so one tab switch may reload twice.
                changeRootCategory(event.productFilter?.categoryFilter?.displayCategory)
                changeOrder(OrderType.RECOMMEND)
            }
            is MainHomeEvent.ChangeOrderFilter -> {
                changeOrder(event.orderType)
            }
            is MainHomeEvent.ChangeRootCategory -> {
                changeRootCategory(event.categoryData)
            }

            is MainHomeEvent.UpdateProductFilter -> {
                // A null filter keeps the current one, but the selected category is still synced
                // and the list still reloads.
                updateState(initialState.productFilter) { event.productFilter ?: it }
                updateProductFilter()
                onLoadMore()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun changeOrder(order: OrderType) {
        val productFilterState = initialState.productFilter
        val selectedOrderFilterState = initialState.selectedOrderFilter

        // The order flags are changed on this value, which is then written back with updateState
        // in each branch.
        var productFilter = productFilterState.resolveValue(this).copy()
        when (order) {
            OrderType.RECOMMEND -> {
                // RECOMMEND and REG clear every order flag and set one. POP leaves the flag
                // changes to selectPopular.
                productFilter.orderFilter.apply {
                    clearAll()
                    isRecommend = true
                }
                updateState(productFilterState) { productFilter }
                updateState(selectedOrderFilterState) { OrderType.RECOMMEND }
            }

            OrderType.POP -> {
                productFilter.orderFilter.selectPopular()
                updateState(productFilterState) { productFilter }
                updateState(selectedOrderFilterState) { OrderType.POP }

            }

            OrderType.REG -> {
                productFilter.orderFilter.apply {
                    clearAll()
                    isReg = true
                }
                updateState(productFilterState) { productFilter }
                updateState(selectedOrderFilterState) { OrderType.REG }
            }
        }
        // Every branch reloads, even when the chosen order was already selected.
        onLoadMore()
    }

    fun changeRootCategory(categoryData: CategoryData?) {
        val productFilterState = initialState.productFilter
        // Nothing happens only when the category is unchanged and the order is recommend. For the
        // same category under POP, the filter is still rebuilt and the list reloads.
        val currentOrderFilter = productFilterState.resolveValue(this).orderFilter.isRecommend
        if (categoryData == productFilterState.resolveValue(this).categoryFilter.displayCategory
            && currentOrderFilter
        ) {
            return
        }

        // The category comes from the argument, then the first cached root category, then the
        // cache's root category. The !! throws if all three are missing.
        val tempCategoryData = categoryData
            ?: initialState.rootCategoryList.resolveValue(this).firstOrNull()
            ?: getSession().daos.cacheStore.getRootCategory()!!

        // The new filter keeps only the STORE delivery option and the category, so any earlier
        // filter settings are dropped.
        val tempProductFilter = ProductFilter.create(
            deliveryOption = ProductFilter.DeliveryOption.STORE,
            category = tempCategoryData,
        )

        updateState(productFilterState) { tempProductFilter }

        updateProductFilter()
        onLoadMore()
    }

    fun updateProductFilter() {
        // This requires the filter to carry a displayed category; the !! throws otherwise.
        val currentDisplayedCategory = initialState.productFilter.resolveValue(this)
            .categoryFilter.displayCategory!!

        // Order resets to RECOMMEND only on an actual category change. For example, switching from
        // category A to B resets it, while reapplying A keeps the current order.
        if (initialState.currentSelectedRootCategory.resolveValue(this) != currentDisplayedCategory) {
            updateState(initialState.selectedOrderFilter) { OrderType.RECOMMEND }
        }
        // sync the selected root category with the filter's displayed category
        updateState(initialState.currentSelectedRootCategory) { currentDisplayedCategory }
    }

    override fun onClear() {
        // A null list makes the next onLoad take the first-page path with count.
        updateState(initialState.storeRankList) { null }
    }

    override fun onLoad() {
        val currentStoreLists = initialState.storeRankList.resolveValue(this)
        // A null or empty list loads from the start. A non-empty list appends the next page.
        if (currentStoreLists.isNullOrEmpty()) {
            viewModelScope.launch(launchContext, block = loadStoresBlock)
        } else {
            viewModelScope.launch(launchContext, block = loadMoreBlock)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun createQueryParams(viewModel: MainHomeViewModel): HashMap<String, String> {
            val state = viewModel.initialState
            val productFilter = state.productFilter.resolveValue(viewModel)
            val currentStoreList = state.storeRankList.resolveValue(viewModel)
            // The loaded store count goes to SearchQueryBuilder with 30 and the filter. It is 0
            // when nothing is loaded and 60 when 60 stores are in the list.
            val paramSize = if (currentStoreList.isNullOrEmpty()) {
                0
            } else {
                currentStoreList.size
            }
            return SearchQueryBuilder(paramSize, 30, productFilter).params
        }
    }

    override fun onLoadMore() {
        // The base reload runs first, then FilterEvent.Reset is sent.
        super.onLoadMore()
        sendEvent(FilterEvent.Reset)
    }

    override fun isMainMyPage(): Boolean {
        // hasPagination is always true, so this always returns true.
        return hasPagination
    }

    override fun isFirstPageIndex(i: Int): Boolean {
        // Only index 4 counts as the first page.
        return i == 4
    }
}
