package app.category2

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import api2.ShopApi
import app.page.best.ActionInvoker
import app.page.best.StateSelector
import app.tabs.DelegatingTabViewModel
import app.category2.CategoryScrollCoroutine
import app.category2.CategoryProductsCoroutine
import app.category2.ProductByAllCoroutine
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import kotlinx.coroutines.launch

class PagerBestViewModel(override val source: ShopApi) : DelegatingTabViewModel() {

    override val pageSize: Int = 100

    override val batchSize: Int = 200

    /**
     * The cast throws ClassCastException unless the created state is a PagerBestState, so
     * createInitialState must keep returning that type.
     */
    val state: PagerBestState = createState() as PagerBestState

    val canLoadMore: Boolean

    /**
     * Builds the next page request. The offset is the number of products already loaded: with 100
     * loaded and pageSize 100, the request starts at 100 for 100 more. A null list gives offset 0.
     */
    fun buildRequestParams(viewModel: PagerBestViewModel): HashMap<String, String> {
        val productFilter = viewModel.state.productFilter.resolveValue(viewModel)
        val offset = viewModel.state.productList.resolveValue(viewModel)?.size ?: 0
        return SearchQueryBuilder(offset, viewModel.pageSize, productFilter)
            .apply {
                put("version", "2102")
            }
            .hashMap
    }

    /**
     * initialize() runs before canLoadMore is assigned. canLoadMore is a val, so it is set only
     * here and is always true afterwards.
     */
    init {
        initialize()
        canLoadMore = true
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeEffect.SwitchTab -> {
                // A tab that carries a filter replaces the current filter. currentFirstCategory is
                // then synced to it before loading.
                event.productFilter?.let { filter ->
                    updateState(
                        state.productFilter,
                        ActionInvoker{ filter }
                    )
                    selectFirstCategory()
                }
                onLoadMore()
                // Scrolls the first category strip to every index whose id matches the filter's
                // current category. One coroutine is launched per match.
                state.firstCategory.resolveValue(this)?.forEachIndexed { index, category ->
                    if (category.id == state.productFilter.resolveValue(this).category.current().id) viewModelScope.launch { CategoryScrollCoroutine(vm = this@PagerBestViewModel, index = index) }
                }
            }
            is CategoryEvent.CategoryChange.ShowInformationPopup -> {
                updateState(state.isVisiblePopUp, ActionInvoker{ event.isVisible })
            }
            is CategoryEvent.CategoryChange.ChangeProductFilter -> {
                val currentFilter = state.productFilter.resolveValue(this)
                if (currentFilter != null) {
                    throw NullPointerException()
                }
            }
            is CategoryEvent.CategoryChange.ChangeRootCategory -> {
                val currentFilter = state.productFilter.resolveValue(this)
                val currentRootCategory = state.currentRootCategory.resolveValue(this)
                if (currentFilter != null && currentRootCategory != null) {
                    setPopUpVisible(true)
                    onLoadMore()
                }
            }
            is CategoryEvent.CategoryChange.ChangeFirstCategory -> {
                setPopUpVisible(false)
                onLoadMore()
            }
            is CategoryEvent.CategoryChange.SetFragmentEvent -> {
                updateState(state.productFilter, ActionInvoker{ event.productFilter })

                selectFirstCategory()

                onLoadMore()
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        // The "all" category is inserted at index 0, so categoryList.first() is the fallback when
        // findCategory(2231) returns null.
        val categoryList = getSession().data.categories.getRootCategories(false).apply{ add(0, getSession().data.categories.getAllCategory()) }
        val categories = getSession().data.categories
        val currentRootCategory = getSession().data.categories.findCategory(2231)
            ?: categoryList.first()
        // The child list starts with the root itself, so the initial filter and the current first
        // category both point at the root.
        val categoryFirstList = categories.getChildCategories(currentRootCategory.id).apply{ add(0, currentRootCategory) }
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

    fun setPopUpVisible(visible: Boolean) {
        val currentFilter = state.productFilter.resolveValue(this)
        if (currentFilter != null) {
            if (visible) {
                currentFilter.option.reset()
                sendEvent(StateSelector{ true })
            }
            currentFilter.category.select(null)
            throw NullPointerException()
        }
    }

    /**
     * Copies the filter's current category into currentFirstCategory so the selected chip follows
     * the filter. Does nothing while the filter is null.
     */
    fun selectFirstCategory() {
        val currentFilter = state.productFilter.resolveValue(this)
        if (currentFilter != null) {
            updateState(state.currentFirstCategory, ActionInvoker{ currentFilter.category.current() })
        }
    }

    override fun onClear() {
        updateState(state.productList, FilterEvent())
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
            currentFilter.category.current().apply{
                if (!isAll && !isRoot) {
                    val categoryId = id.toString()
                    viewModelScope.launch(exceptionHandler) { CategoryProductsCoroutine(vm = this@PagerBestViewModel, select = categoryId) }
                }
                else { viewModelScope.launch(exceptionHandler) { ProductByAllCoroutine(vm = this@PagerBestViewModel) } }
            }
        }
    }

    override fun onLoadMore() {
        // SortType is sent before the base paging logic runs.
        sendEvent(SortType())

        super.onLoadMore()
    }

    /**
     * The first page is decided by the list held in state, not by loadedCount. A null list counts
     * as empty.
     */
    override fun isFirstPageIndex(loadedCount: Int): Boolean {
        val productList = readList(state.productList).orEmpty()

        return productList.isEmpty()
    }
}
