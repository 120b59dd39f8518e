/*
 * Keeps the state of a paged product list for one category and loads it 30 products at a time.
 * createInitialState sets up the list, section, filter, banner and category values. onLoad picks
 * one of three fetch functions from the selected category and the today-delivery value, and
 * updateImageSections splits products into top, middle and bottom sections. Filter events store a
 * new filter and call onLoadMore through applyFilter, and per-category option choices are kept for
 * later tab switches.
 */
package app.home.products

import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import kotlinx.coroutines.launch
import brandi.response.BannerData
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean
import brandi.response.ProductListData.ProductDataBean
import kotlin.math.min
import app.category.ui.EmptyProvider
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent

class PhotoReviewImagesViewModel(
    private val shopApi: ShopApi,
    private val requestFactory: RequestFactory,
    initialCategory: CategoryData,
    private val productFilter: ProductFilter,
    private val selectedCategory: CategoryData,
    private val categories: List<CategoryData>,
) : TabViewModel() {

    /**
     * Starts true; only updateCanLoadMore changes it, and isMainMyPage reports it.
     */
    private var loadMoreEnabled = true
    /**
     * Calls getState() on every read instead of holding the keys.
     */
    private val state: State
        get() = getState()

    /** The shop API the fetch functions request the product pages from. */
    internal val config: ShopApi
        get() = shopApi

    /** The state keys, as the fetch functions read them. */
    internal val uiKeys: State
        get() = state
    private val stateHolder = effectFlow
    /**
     * Selected filter options per category id, written by DefaultProductFilter events and added
     * back when a FirstCategoryTab event selects that category again.
     */
    private val filterOptionsCache = HashMap<Int, List<CategoryFilterBean.FilterOptionValue>>()

    /**
     * Runs after the property initializers above it, so the cache and load flag exist when
     * initialize() is called.
     */
    init {
        initialize()
    }

    // Splits the products into a top section (4), a middle section (up to 30) and the rest.
    fun updateImageSections(products: List<ProductDataBean>) {
        var topProducts: List<ProductDataBean> = emptyList()
        var middleProducts: List<ProductDataBean> = emptyList()
        var bottomProducts: List<ProductDataBean> = emptyList()

        val topCount = min(4, products.size)
        topProducts = products.subList(0, topCount)

        if (products.size > topCount) {
            val middleEnd = min(30, products.size)
            middleProducts = products.subList(topCount, middleEnd)

            if (products.size > 30) {
                bottomProducts = products.subList(middleEnd, products.size)
            }
        }

        val keys = state
        updateList(keys.productList) { products }
        updateList(keys.topProductList) { topProducts }
        updateList(keys.middleProductList) { middleProducts }
        updateList(keys.bottomProductList) { bottomProducts }
    }

    /**
     * Lists start empty, the filter and categories come from the constructor, and
     * todayDeliveryList and deliveryInfoPopupImage start as null through nullState.
     */
    override fun createInitialState(): PagerScreenState {
        val banner = BannerData(
            imageUrl = getSession().appPreferences.getTodayDelivery().delay_compensation_thin_banner_img
        )
        return State(
            productList = createListState(emptyList()),
            topProductList = createListState(emptyList<ProductDataBean>()),
            middleProductList = createListState(emptyList<ProductDataBean>()),
            bottomProductList = createListState(emptyList<ProductDataBean>()),
            productFilter = createValueState(productFilter),
            isSponsored = createValueState(false),
            todayDeliveryList = nullState(),
            deliveryInfoPopupImage = nullState(),
            firstCategoryList = createListState(categories),
            isVisibleTodayDelayBanner = createValueState(false),
            todayDelayBanners = createValueState(banner),
            categoryItemWidthArray = createValueState(emptyArray<Int>()),
            parentCategory = createValueState(selectedCategory),
        )
    }

    /**
     * Resetting todayDeliveryList to null makes the next onLoad for a category-type selection take
     * the is-first path again.
     */
    override fun onClear() {
        val keys = state
        updateList(keys.productList) { emptyList() }
        updateList(keys.topProductList) { emptyList() }
        updateList(keys.middleProductList) { emptyList() }
        updateList(keys.bottomProductList) { emptyList() }
        updateValue(keys.todayDeliveryList) { null }
    }

    /**
     * The new filter is stored before onLoadMore is called, and EmptyProvider is sent only while
     * visibleFlag.selectedState is true.
     */
    private fun applyFilter(filter: ProductFilter) {
        val keys = state
        updateValue(keys.productFilter) { filter }
        onLoadMore()

        if (visibleFlag.selectedState.value) {
            sendEffect(EmptyProvider())
        }
    }

    override fun onLoad() {
        val keys = state

        // Needs a selected category in the stored filter; a null one throws here.
        if (keys.productFilter.resolveValue(this).categoryFilter.getSelectedCategory()!!.isCategoryType) {
            // todayDeliveryList is null at start and after onClear, so that query is marked
            // is-first and goes to the banner-and-fallback fetch, and later loads use
            // fetchTodayDeliveryProducts.
            if (keys.todayDeliveryList.resolveValue(this) == null) {
                // Each query is built from the number of products already loaded and 30; with 60
                // loaded, it is built from 60.
                val size = readList(keys.productList).size
                val query = SearchQueryBuilder(size, 30, currentValue(keys.productFilter))
                query.putParam("is-first", "true")
                viewModelScope.launch(exceptionHandler, block = { fetchOverseasProductsWithBannerAndFallback(this@PhotoReviewImagesViewModel, query) })
            } else {
                val size = readList(keys.productList).size
                val query = SearchQueryBuilder(size, 30, currentValue(keys.productFilter))
                viewModelScope.launch(exceptionHandler, block = { fetchTodayDeliveryProducts(this@PhotoReviewImagesViewModel, query) })
            }
        } else {
            val filter = keys.productFilter.resolveValue(this)
            val category = filter?.categoryFilter?.getSelectedCategory()

            // Loads nothing unless both the filter and its selected category are non-null.
            if (!arrayOf(filter, category).contains(null)) {
                val size = readList(keys.productList).size
                val query = SearchQueryBuilder(size, 30, filter!!)

                query.putParam("device-type", "android")
                viewModelScope.launch(block = { categoryProductsFetch(this@PhotoReviewImagesViewModel, category!!, query) })
            }
        }
    }

    override fun isMainMyPage() = loadMoreEnabled

    fun updateCanLoadMore(canLoadMore: Boolean) {
        loadMoreEnabled = canLoadMore
    }

    /** Values that arrive with the first response start out empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullState(): SavedValueState<T> = createValueState<T?>(null) as SavedValueState<T>

    /**
     * The page number is ignored: it is the first page whenever the product list is empty.
     */
    override fun isFirstPageIndex(page: Int) = readList(state.productList).isEmpty()

    override fun onEvent(event: PagerScreenEvent) {
        val keys = state
        when (event) {
            is PagerEvent.FirstCategoryTab -> {
                val current = keys.productFilter.resolveValue(this)
                val filter = current.copy()
                val category = event.categoryData
                filter.categoryFilter.selectCategory(category)
                // Options saved for this category by an earlier DefaultProductFilter event are
                // added to the copied filter.
                if (filterOptionsCache.containsKey(category.categoryId)) {
                    filter.categoryFilter.addSelectedOptions(filterOptionsCache[category.categoryId] ?: emptyList())
                }
                applyFilter(filter)
            }
            is PagerEvent.OrderProductFilter -> {
                val current = keys.productFilter.resolveValue(this)
                val filter = current.copy(orderFilter = event.orderFilter)
                applyFilter(filter)
            }
            is PagerEvent.DefaultProductFilter -> {
                val filter = event.productFilter.copy()
                // toList stores a snapshot, so later changes to the filter's option list leave the
                // cache as it is; the !! needs a selected category.
                filterOptionsCache[filter.categoryFilter.getSelectedCategory()!!.categoryId] =
                    filter.categoryFilter.selectedOptionList.toList()
                applyFilter(filter)
            }

            is PagerEvent.ProductFilterInOtherPager -> {
                // Takes the other pager's filter but keeps this page's category filter; with none,
                // the event is ignored.
                val current = keys.productFilter.resolveValue(this)
                val categoryData = current?.categoryFilter
                if (categoryData != null) {
                    val filter = event.productFilter.copy(categoryFilter = categoryData)
                    applyFilter(filter)
                }
            }

            else -> {}
        }
    }
}
