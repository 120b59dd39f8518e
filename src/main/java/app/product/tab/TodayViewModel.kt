package app.product.tab

import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import brandi.response.CategoryData
import brandi.response.ProductListData.ProductDataBean
import kotlinx.coroutines.launch
import kotlin.math.min
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent

/**
 * One category tab of the today-delivery pager (PagerTodayCategoryScreen). Two domain interfaces
 * come from the scope and four values from the caller (SixDependencyViewModelDefinition). Products
 * are paged 30 at a time; the accumulated list is published in three sections around the banners.
 */
class TodayViewModel(
    val api: ShopApi,
    val requestFactory: RequestFactory,
    val categoryData: CategoryData,
    val shopFilter: ProductFilter,
    val currentCategoryData: CategoryData,
    val categories: List<*>,
) : TabViewModel() {

    /** The today-delivery product requests go to the shop API. */
    val repository: ShopApi
        get() = api

    /** The texts (delivery info, service center) come through the request factory. */
    val loader: RequestFactory
        get() = requestFactory

    internal val todayState: ProductListState
        get() = getState()

    /** The same state, as the screen reads it. */
    internal val listState: ProductListState
        get() = todayState

    /** One-off effects for the screen. */
    val sideEffect = effectFlow

    init {
        initialize()
    }

    override fun createInitialState(): PagerScreenState = ProductListState(
        productList = createListState(emptyList()),
        topProductList = createListState(emptyList()),
        middleProductList = createListState(emptyList()),
        bottomProductList = createListState(emptyList()),
        productFilter = createValueState(shopFilter),
        isSponsored = createValueState(false),
        todayDeliveryList = nullState(),
        deliveryInfoPopupImage = nullState(),
        firstCategoryList = createListState(categories.filterIsInstance<CategoryData>()),
        isVisibleTodayDelayBanner = createValueState(false),
        todayDelayBanners = nullState(),
        todayTitleTextPair = nullState(),
        todayProductTagData = nullState(),
        categoryItemWidthArray = createValueState(emptyArray()),
        parentCategory = createValueState(currentCategoryData),
    )

    /** Values that arrive with the first response start out empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullState(): SavedValueState<T> = createValueState<T?>(null) as SavedValueState<T>

    /** The pager passes each filter change on to its pages; a page reloads with the new filter. */
    override fun onEvent(event: PagerScreenEvent) {
        val state = todayState
        when (event) {
            is PagerEvent.FirstCategoryTab -> {
                // Edits a copy and stores it through applyFilter.
                val filter = readState(state.productFilter).copy()
                filter.categoryFilter.selectCategory(event.categoryData)
                applyFilter(filter)
            }
            is PagerEvent.OrderProductFilter ->
                applyFilter(readState(state.productFilter).copy(orderFilter = event.orderFilter))
            is PagerEvent.DefaultProductFilter -> applyFilter(event.productFilter.copy())
            is PagerEvent.ProductFilterInOtherPager -> {
                // Another page's filter applies here with this page's own category selection.
                val categoryFilter = readState(state.productFilter)?.categoryFilter
                if (categoryFilter != null) {
                    applyFilter(event.productFilter.copy(categoryFilter = categoryFilter))
                }
            }
            // The delivery headline and tag the screen works out from the today info.
            is ProductPagerItem.TodayTagItem.TodayTitleText ->
                updateValue(state.todayTitleTextPair) { event.firstText to event.secondText }
            is ProductPagerItem.TodayTagItem.TodayProductTag ->
                updateValue(state.todayProductTagData) { event.todayProductTagData }
            else -> {}
        }
    }

    /**
     * Stores the filter and reloads the products from the first page; a tab on screen logs its
     * screen view again.
     */
    private fun applyFilter(filter: ProductFilter) {
        updateValue(todayState.productFilter) { filter }
        onLoadMore()
        if (visibleFlag.selectedState.value) {
            sendEffect(TodayCategorySideEffect.Tracking.ScreenView)
        }
    }

    /** A reload starts from an empty list, so the next request's offset is 0. */
    override fun onClear() {
        val state = todayState
        updateList(state.productList) { emptyList() }
        updateList(state.topProductList) { emptyList() }
        updateList(state.middleProductList) { emptyList() }
        updateList(state.bottomProductList) { emptyList() }
    }

    override fun loadData() {
        viewModelScope.launch { RequestTodayDeliveryProductsWithBannerContinuation(this@TodayViewModel).run() }
    }

    /**
     * The next page request: it starts after the products already loaded, 30 at a time, with the
     * tab's current filter.
     */
    fun buildPager(): SearchQueryBuilder {
        val state = todayState
        val offset = readList(state.productList).size
        return SearchQueryBuilder(offset, 30, readState(state.productFilter))
    }

    /**
     * Publishes the accumulated products: the full list (its size is the next offset), the first 4
     * above the slider banners, up to the 30th between the banners, and the rest below.
     */
    fun publishPages(list: List<ProductDataBean>) {
        val state = todayState
        val topCount = min(4, list.size)
        val middleEnd = min(30, list.size)
        updateList(state.productList) { list }
        updateList(state.topProductList) { list.subList(0, topCount) }
        updateList(state.middleProductList) { if (list.size > topCount) list.subList(topCount, middleEnd) else emptyList() }
        updateList(state.bottomProductList) { if (list.size > 30) list.subList(middleEnd, list.size) else emptyList() }
    }
}
