package storedetail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import app.shop.actions.ExpandingTopBarState
import app.tabs.TabViewModel
import common.BooleanReducer
import kotlinx.coroutines.launch
import model.Category
import model.ProductResponse
import mvi.EventLambda
import app.base.ui.PagedListState
import mvi.SideEffectLambda
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

/**
 * Store detail tab that shows either the category product list or keyword search results, chosen
 * by whether searchedKeyword is empty.
 */
class DeliveryViewModel(
    val title: String,
    var checked: Boolean,
    val scope: ShopApi,
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    /**
     * createInitialState always builds a StoreDetailState, so this cast holds.
     */
    val keys: StoreDetailState = getState()

    val sideEffects = flow()

    /**
     * The top bar starts unfixed, with no height recorded yet.
     */
    val scrollState = ExpandingTopBarState().apply {
        isSetFixedTopBar = false
        lastTopBarHeight = -1.0f
    }

    override fun onEvent(event: PagerScreenEvent) {
        val state = keys
        when (event) {
            is ViewAction.Search.ChangeText -> {
                sendState(state.searchTextField, TextChangeReducer(event))
            }
            is ViewAction.Search.SearchKeyword -> {
                // Order matters: the keyword, the cleared results and the null tmpSearchKeyword
                // must all be set before loadDeliveryAddress reads them.
                sendState(state.searchedKeyword, KeywordReducer(event))
                sendListState(state.searchedProducts, SearchResetReducer())
                // BundleResultHandler(0) yields null, so the load below takes the first-page
                // search branch.
                sendState(state.tmpSearchKeyword, BundleResultHandler(0))
                sendState(state.isLoading, LoadingStartedReducer())
                loadDeliveryAddress()
            }
            is ViewAction.Search.ClearKeyword -> {
                sendState(state.searchedKeyword, ClearKeywordReducer())
                sendListState(state.searchedProducts, ClearSearchReducer())
                sendState(state.tmpSearchKeyword, BundleResultHandler(0))
            }
            is ViewAction.ChangeProductFilter -> {
                changeProductFilter(event.productFilter)
            }
            is ViewAction.CategoryClick.ClickCategory -> {
                val category = event.category
                // The category is set on the deepCopy result, not on the filter held in state.
                val productFilter = state.productFilter.get(this).deepCopy()
                productFilter.options.category = category
                changeProductFilter(productFilter)
            }
            is ViewAction.CategoryClick.AllCategoryClick -> {
                postSideEffect(SideEffectLambda(2, this))
            }
            is ViewAction.ScrollToCategory.ScrollToItem -> {
                postSideEffect(EventLambda(3, event))
            }
            is ViewAction.ScrollToCategory.ScrollToFirstCategory -> {
                postSideEffect(ScrollToFirstSideEffect(event))
                // Reset to false so a later request can raise the flag again.
                sendState(state.scrollToFirst, BooleanReducer(false))
            }
        }
    }

    /**
     * The -1 id of allCategory must match the "All" check in loadItems.
     */
    override fun createInitialState(): PagerScreenState {
        // "All" category entry used as the initial selection
        val allCategory = Category(id = -1, name = "전체", depth = 1)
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
        val state = keys
        // StateReducer(0) empties the loaded list, so allProductsParams starts again at offset 0.
        sendListState(state.allCategory, StateReducer(0))
        sendState(state.productFilter, DeliveryWriteResultHandler(0, productFilter))
        sendState(state.isLoading, LoadingStartedReducer())
        loadItems()
    }

    fun loadDeliveryAddress() {
        // A null tmpSearchKeyword means no search page is loaded yet.
        if (keys.tmpSearchKeyword.get(this) == null) {
            viewModelScope.launch(dispatcher, block = SearchProductsJob(this, null))
        } else {
            viewModelScope.launch(dispatcher, block = SearchMoreProductsJob(this, null))
        }
    }

    fun loadItems() {
        // a category id of -1 stands for the "All" category
        if (keys.productFilter.get(this).options.category.id == -1) {
            viewModelScope.launch(dispatcher, block = LoadAllProductsJob(this, null))
        } else {
            viewModelScope.launch(dispatcher, block = LoadCategoryProductsJob(this, null))
        }
    }

    override fun onClear() {
        val state = keys
        // With no keyword, only the category list is reset and the search state is left untouched.
        if (currentValue(state.searchedKeyword).isEmpty()) {
            sendListState(state.allCategory, ProductsResetReducer())
            return
        }
        // Clears the search results and tmpSearchKeyword so the next load starts the search from
        // its first page.
        sendListState(state.searchedProducts, EmptyStateReducer())
        sendState(state.tmpSearchKeyword, BundleResultHandler(0))
    }

    override fun onLoad() {
        val state = keys
        val simpleKeyword = state.searchedKeyword.get(this)
        // The store must be loaded before any product request; otherwise a keyword selects search
        // and no keyword selects the category list.
        if (state.seller.get(this) == null) {
            viewModelScope.launch(block = LoadStoreJob(this, null))
        } else if (simpleKeyword.isNotEmpty()) {
            loadDeliveryAddress()
        } else {
            loadItems()
        }
    }

    override fun isFirstPageIndex(position: Int): Boolean {
        val state = keys
        return when {
            // Never a first page while a load is running; otherwise it is one only when the
            // visible list is still empty.
            currentValue(state.isLoading) -> false
            currentValue(state.searchedKeyword).isNotEmpty() -> currentList(state.searchedProducts).isEmpty()
            else -> currentList(state.allCategory).isEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun onProductsLoaded(
            viewModel: DeliveryViewModel,
            target: PagedListState<ProductResponse.Product>,
            products: List<ProductResponse.Product>,
        ) {
            val state = viewModel.keys
            // The loading flag is cleared before the items are appended.
            viewModel.sendState(state.isLoading, LoadingFinishedReducer())
            val store = state.seller.get(viewModel)
            val sellerFlag = store?.sellerFlag
            // every loaded product takes over the store's flag
            products.map { it.seller.sellerFlag = sellerFlag }
            with(viewModel) { target.addAllItems(products) }
            // An empty page ends paging.
            viewModel.setHasMoreItems(!products.isEmpty())
        }

        @JvmStatic
        fun allProductsParams(viewModel: DeliveryViewModel): HashMap<String, Any> {
            val state = viewModel.keys
            val productFilter = state.productFilter.get(viewModel)
            val size = state.allCategory.get(viewModel).size
            // The offset is the count already loaded with a limit of 30: with 60 loaded, the next
            // request starts at 60.
            return SearchQueryBuilder(size, 30, productFilter).hashMap
        }

        @JvmStatic
        fun searchProductsParams(viewModel: DeliveryViewModel): HashMap<String, Any> {
            val products = viewModel.keys.searchedProducts.get(viewModel)
            val builder = SearchQueryBuilder()
            builder.setOffset(products.size)
            builder.setLimit(30)
            val product = products.firstOrNull()
            val ranking: Number? = product?.ranking
            if (!arrayOf<Any?>(ranking).contains(null)) {
                // Reached only when the check returns false.
                builder.put(ranking!!.toInt(), "ranking")
            }
            return builder.hashMap
        }
    }
}
