package storedetail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.shop.actions.ExpandingTopBarState
import app.tabs.TabViewModel
import brandi.response.CategoryData
import brandi.response.ProductListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.ui.PagedListState
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

/**
 * Store detail tab that shows either the category product list or keyword search results, chosen
 * by whether searchedKeyword is empty.
 */
class DeliveryViewModel(
    val title: String,
    var isNewProductEnter: Boolean,
    val shopApi: ShopApi,
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    /**
     * createInitialState always builds a StoreDetailState, so this cast holds.
     */
    val storeDetailState: StoreDetailState = getState()

    /** The screen state, under the name the store detail screen and its list read it by. */
    val state: StoreDetailState
        get() = storeDetailState

    val sideEffects = createEffectFlow()

    /**
     * The top bar starts unfixed, with no height recorded yet.
     */
    val scrollState = ExpandingTopBarState().apply {
        isSetFixedTopBar = false
        lastTopBarHeight = -1.0f
    }

    override fun onEvent(event: PagerScreenEvent) {
        val state = storeDetailState
        when (event) {
            is ViewAction.Search.UpdateTmpQuery -> {
                sendState(state.tmpSearchKeyword, TextChangeReducer(event))
            }
            is ViewAction.Search.SearchQuery -> {
                // Order matters: the keyword, the cleared results and the null searchedTotalCount
                // must all be set before loadDeliveryAddress reads them.
                sendState(state.searchedKeyword, KeywordReducer(event))
                sendListState(state.searchedProducts, EmptyStateReducer())
                // BundleResultHandler(0) yields null, so the load below takes the first-page
                // search branch.
                updateState(state.searchedTotalCount, BundleResultHandler(0))
                setLoading(true)
                loadDeliveryAddress()
            }
            is ViewAction.Search.ClearSearch -> {
                sendState(state.searchedKeyword, EmptyStringSelector())
                sendListState(state.searchedProducts, ListStateReset())
                updateState(state.searchedTotalCount, BundleResultHandler(0))
            }
            is ViewAction.ChangeProductFilter -> {
                changeProductFilter(event.productFilter)
            }
            is ViewAction.CategoryClick.ClickCategory -> {
                val category = event.categoryData
                // The category is set on the deepCopy result, not on the filter held in state.
                val productFilter = state.productFilter.get(this).deepCopy()
                productFilter.categoryFilter.selectedCategoryData = category
                changeProductFilter(productFilter)
            }
            is ViewAction.CategoryClick.AllCategoryClick -> {
                postEffect(StoreDetailEvent.FilterAction(state.productFilter.get(this)))
            }
            is ViewAction.ScrollToCategory.ScrollToItem -> {
                postEffect(StoreDetailEvent.ScrollToItem(event.key))
            }
            is ViewAction.ScrollToCategory.ScrollToCategoryItemAtFirst -> {
                postEffect(StoreDetailEvent.ScrollToItem("Category Filter"))
                // Reset to false so a later request can raise the flag again.
                sendState(state.isScrollToCategoryAtFirst) { false }
            }
        }
    }

    /**
     * The -1 id of allCategory must match the "All" check in loadItems.
     */
    override fun createInitialState(): PagerScreenState {
        // "All" category entry used as the initial selection
        val allCategory = CategoryData(categoryId = -1, name = "전체", depth = 1)
        return StoreDetailState(
            stateOf(null),
            stateOf(false),
            stateOf(false),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            stateOf(null),
            stateOf(allCategory),
            stateOf(ProductFilter.create(ProductFilter.DeliveryOption.STORE_DETAIL, allCategory)),
            stateOf(""),
            stateOf(TextFieldValue()),
            stateOf(false),
            stateOf(false),
        )
    }

    fun changeProductFilter(productFilter: ProductFilter) {
        val state = storeDetailState
        // StateReducer(0) empties the loaded list, so allProductsParams starts again at offset 0.
        updateList(state.products, StateReducer(0))
        updateState(state.productFilter) { productFilter }
        setLoading(true)
        loadItems()
    }

    fun loadDeliveryAddress() {
        // A null searchedTotalCount means no search page is loaded yet.
        if (storeDetailState.searchedTotalCount.get(this) == null) {
            viewModelScope.launch(dispatcher) { SearchSellerProductsWithCountJob(this@DeliveryViewModel)() }
        } else {
            viewModelScope.launch(dispatcher) { SearchSellerProductsJob(this@DeliveryViewModel)() }
        }
    }

    fun loadItems() {
        // a category id of -1 stands for the "All" category
        if (storeDetailState.productFilter.get(this).categoryFilter.selectedCategoryData.categoryId == -1) {
            viewModelScope.launch(dispatcher) { getSellersProducts(this) }
        } else {
            viewModelScope.launch(dispatcher) { SellersCategoriesProductJob(this@DeliveryViewModel)() }
        }
    }

    override fun onClear() {
        val state = storeDetailState
        // With no keyword, only the category list is reset and the search state is left untouched.
        if (currentValue(state.searchedKeyword).isEmpty()) {
            sendListState(state.products, ListStateReset())
            return
        }
        // Clears the search results and searchedTotalCount so the next load starts the search from
        // its first page.
        sendListState(state.searchedProducts, EmptyStateReducer())
        updateState(state.searchedTotalCount, BundleResultHandler(0))
    }

    override fun onLoad() {
        val state = storeDetailState
        val simpleKeyword = state.searchedKeyword.get(this)
        // The store must be loaded before any product request; otherwise a keyword selects search
        // and no keyword selects the category list.
        if (state.seller.get(this) == null) {
            isPendingReload = true
            viewModelScope.launch { SellersProductsLoader(this@DeliveryViewModel).load() }
        } else if (simpleKeyword.isNotEmpty()) {
            loadDeliveryAddress()
        } else {
            loadItems()
        }
    }

    override fun isFirstPageIndex(position: Int): Boolean {
        val state = storeDetailState
        return when {
            // Never a first page while a load is running; otherwise it is one only when the
            // visible list is still empty.
            loadingState.value == true -> false
            currentValue(state.searchedKeyword).isNotEmpty() -> currentValue(state.searchedProducts).isEmpty()
            else -> currentValue(state.products).isEmpty()
        }
    }

    /**
     * Set while a page was asked for before the store was loaded; SellersProductsLoader then loads
     * that page through reloadItems.
     */
    var isPendingReload = false

    /** Loads the page that waited for the store: search results for a keyword, else the category list. */
    fun reloadItems() {
        isPendingReload = false
        if (storeDetailState.searchedKeyword.get(this).isNotEmpty()) {
            loadDeliveryAddress()
        } else {
            loadItems()
        }
    }

    /** The loads run off the main thread. */
    private val dispatcher = Dispatchers.IO

    /** The query of the store's all-category product list (offset, limit 30 and the filter). */
    fun createSelectionMap(): HashMap<String, String> = allProductsParams(this)

    /** The query of the store search (offset, limit 30 and the first result's ranking). */
    fun createRankingMap(): HashMap<String, String> = searchProductsParams(this)

    /** Appends a loaded page to a product list, as onProductsLoaded does. */
    fun updateItemsAndState(
        controller: PagedListState<ProductListData.ProductDataBean>,
        items: List<ProductListData.ProductDataBean>,
    ) = onProductsLoaded(this, controller, items)

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }

    companion object {
        @JvmStatic
        fun onProductsLoaded(
            viewModel: DeliveryViewModel,
            target: PagedListState<ProductListData.ProductDataBean>,
            products: List<ProductListData.ProductDataBean>,
        ) {
            val state = viewModel.storeDetailState
            // The loading flag is cleared before the items are appended.
            viewModel.setLoading(false)
            val store = state.seller.get(viewModel)
            val sellerFlag = store?.sellerFlag
            // every loaded product takes over the store's flag
            products.map { it.seller.sellerFlag = sellerFlag }
            with(viewModel) { target.addAllItems(products) }
            // An empty page ends paging.
            viewModel.hasNext.value = !products.isEmpty()
        }

        @JvmStatic
        fun allProductsParams(viewModel: DeliveryViewModel): HashMap<String, String> {
            val state = viewModel.storeDetailState
            val productFilter = state.productFilter.get(viewModel)
            val size = state.products.get(viewModel).size
            // The offset is the count already loaded with a limit of 30: with 60 loaded, the next
            // request starts at 60.
            return SearchQueryBuilder(size, 30, productFilter).hashMap()
        }

        @JvmStatic
        fun searchProductsParams(viewModel: DeliveryViewModel): HashMap<String, String> {
            val products = viewModel.storeDetailState.searchedProducts.get(viewModel)
            val builder = SearchQueryBuilder()
            builder.setOffset(products.size)
            builder.setLimit(30)
            val product = products.firstOrNull()
            val ranking: Number? = product?.rank
            if (!arrayOf<Any?>(ranking).contains(null)) {
                // Reached only when the check returns false.
                builder.putIntParam(ranking!!.toInt(), "ranking")
            }
            return builder.hashMap()
        }
    }
}
