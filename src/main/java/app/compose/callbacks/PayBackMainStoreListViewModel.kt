/*
 * Holds the store list screen's state and turns screen events into state updates and seller
 * fetches. createInitialState builds every state holder, and bindings exposes them; onEvent,
 * onLoad and onClear change those holders through updateState and updateList. fetchStores picks
 * the filtered or the unfiltered loader from isUseFilter. The loaders write their results back and
 * call updateSearchResult, which rebuilds screenSellerList from the search text and the filter
 * flag. Scroll requests leave through the effect flow held in scope.
 */
package app.compose.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.callbacks3.FilterCategory
import app.compose.filter.FilterLambda1
import app.compose.filter.NullableResultLambda
import app.home.ClickActionFunction
import app.dialog.filter.ClearStateFunction
import app.home.ItemGroupFunction
import app.home2.CategoryFilterMapper
import app.home2.FieldSelector
import app.home2.SortDefaultMapper
import app.home2.StateSelector
import logging.AppLogger
import app.callbacks3.SellerFilterItem
import app.model.dto.MaintenanceResponse
import brandi.response.BannerData
import brandi.response.FilterEntity
import brandi.response.CategoryData
import brandi.response.PbSellerInfoMainData
import app.tabs.TabViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import android.content.Context
import app.base2.BaseActivity
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import util.findActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.core.component.inject

class PayBackMainStoreListViewModel(
    val repository: ListApi,
) : TabViewModel() {

    /**
     * The cast requires currentState to hold a State, which is what createInitialState
     * returns.
     */
    val bindings = currentState() as State

    /**
     * Effect flow built by createEffectFlow; scrollToTopEvent below is a view of it filtered by
     * type.
     */
    val scope = createEffectFlow()

    /** Each request to bring the store list back to its top (the dismiss-all action sends one). */
    val scrollToTopEvent: Flow<ScrollEvent.ScrollAction.ScrollToTopAction> =
        scope.filterIsInstance<ScrollEvent.ScrollAction.ScrollToTopAction>()

    /**
     * Passed as the second argument of the unfiltered seller request.
     */
    val pageSize: Int = 500

    /**
     * Every holder starts as false, null, an empty list or a default TextFieldValue, except
     * filterMenuList, which holds all four categories in order; the returned State is what
     * bindings casts.
     */
    override fun createInitialState(): PagerScreenState {
        // Logs the session member number each time the initial state is built.
        AppLogger.d("shop session userKeyId : ${session.memberNo}")

        val isUseFilter = this.createValueState(false)
        val totalCount = this.createValueState<Int?>(null)
        val screenSellerList = this.createListState(emptyList<PbSellerInfoMainData.SellerBean>())
        val originalSellerList = this.createListState(emptyList<PbSellerInfoMainData.SellerBean>())
        val sellerListByFilter = this.createListState(emptyList<PbSellerInfoMainData.SellerBean>())
        val selectedRootCategory = this.createValueState<CategoryData?>(null)
        val selectedStyleList = this.createListState(emptyList<SellerFilterItem>())
        val selectedAgeList = this.createListState(emptyList<FilterEntity>())
        val filterMenuList = this.createListState(arrayListOf(FilterCategory.RootCategory, FilterCategory.Style, FilterCategory.Age, FilterCategory.Bookmarked))
        val isSelectedBookmark = this.createValueState(false)
        val searchTextFieldValue = this.createValueState(TextFieldValue())
        val bannerList = this.createListState(emptyList<BannerData>())
        val maintenanceResponse = this.createValueState<MaintenanceResponse?>(null)

        return State(
            totalCount = totalCount,
            isUseFilter = isUseFilter,
            screenSellerList = screenSellerList,
            originalSellerList = originalSellerList,
            _sellerListByFilter = sellerListByFilter,
            useFilterMenuList = filterMenuList,
            selectedRootCategory = selectedRootCategory,
            selectedStyleList = selectedStyleList,
            selectedAgeList = selectedAgeList,
            isSelectedBookmark = isSelectedBookmark,
            searchTextFieldValue = searchTextFieldValue,
            banners = bannerList,
            maintenanceResponse = maintenanceResponse,
        )
    }

    /**
     * Handles six SearchAction kinds; any other event does nothing.
     */
    override fun onEvent(event: PagerScreenEvent) {
        if (event is SearchAction.OpenSearchAction) {
            // A fetch starts only when loadingState is exactly false, so a null value also skips
            // it.
            if (this.loadingState.value == false) {
                fetchStores(false)
            }
        } else if (event is SearchAction.ScrollToItem) {
            sendEffect(ScrollEvent.ScrollToItem(event.key))
        } else if (event is SearchAction.SearchTextChanged) {
            // The text is stored first, because updateSearchResult reads it back from
            // searchTextFieldValue.
            updateState(this.bindings.searchTextFieldValue, SwitchedLambda(0, event))
            updateSearchResult()
        } else if (event is SearchAction.DismissAction.DismissAllAction) {
            // The dismiss-all action only sends the scroll-to-top effect and changes no state.
            sendEffect(ScrollEvent.ScrollAction.ScrollToTopAction)
        } else if (event is SearchAction.ChangeFilter) {
            // The four selections are stored from the event first; the menu choice and isUseFilter
            // below are then derived from the stored values.
            updateState(this.bindings.selectedRootCategory, StateSelector(1, event))
            updateList(this.bindings.selectedStyleList, RootCategoryLambda(event))
            updateList(this.bindings.selectedAgeList, StyleLambda(event))
            updateState(this.bindings.isSelectedBookmark, FieldSelector(1, event))
            // When the root category is neither of the two named ones, the menu goes through
            // CategoryFilterMapper(1); when none is selected its name is null, both tests pass,
            // and it takes the same path. Either named category gets
            // DefaultFilterMenuListBookmarked.
            if (this.bindings.selectedRootCategory.resolveValue(this)?.name != "브랜드" && this.bindings.selectedRootCategory.resolveValue(this)?.name != "뷰티") {
                updateList(this.bindings.useFilterMenuList, CategoryFilterMapper(1))
            } else {
                updateList(this.bindings.useFilterMenuList, DefaultFilterMenuListBookmarked())
            }
            // isUseFilter is recomputed before fetchStores, because fetchStores reads it to choose
            // the filtered or the unfiltered loader.
            updateState(this.bindings.isUseFilter, FilterCheck(this, this.bindings))
            fetchStores(false)
        } else if (event is SearchAction.ResetFilter) {
            // Only the categories listed in the event are cleared; selections for any other
            // category stay as they were.
            for (it in event.useFilterMenu) {
                when (it) {
                    FilterCategory.RootCategory -> {
                        updateState(this.bindings.selectedRootCategory, ItemGroupFunction(1))
                    }
                    FilterCategory.Style -> {
                        updateList(this.bindings.selectedStyleList, ClearStateFunction(0))
                    }
                    FilterCategory.Age -> {
                        updateList(this.bindings.selectedAgeList, StateMapper(0))
                    }
                    FilterCategory.Bookmarked -> {
                        updateState(this.bindings.isSelectedBookmark, ValueSelector(0))
                    }
                }
            }
            // After the clears the filter flag is recomputed, and the menu goes back to
            // DefaultFilterMenuList unless the selected root category is still the second named
            // one.
            updateState(this.bindings.isUseFilter, FilterPredicate(this, 0, this.bindings))
            if (this.bindings.selectedRootCategory.resolveValue(this)?.name != "뷰티") {
                updateList(this.bindings.useFilterMenuList, DefaultFilterMenuList())
            }
            fetchStores(false)
        }
    }

    /**
     * Back from the store list: when the screen asks for it (needsRefresh), the screens that show
     * server data are told to reload first; then the activity's navigation goes back one screen.
     */
    fun onBack(context: Context, needsRefresh: Boolean, mainViewModel: MainViewModel) {
        if (needsRefresh) {
            mainViewModel.refreshEvent.value = Unit
        }
        (context.findActivity() as? BaseActivity<*>)?.getNavController()?.popBackStack()
    }

    /**
     * ignoreMinimumCount is passed unchanged to whichever loader is chosen; for the unfiltered
     * loader, true wraps its flow in catchFlow.
     */
    fun fetchStores(ignoreMinimumCount: Boolean) {
        // resetJob is called on every fetch, before the choice of loader.
        resetJob()
        if (this.bindings.isUseFilter.resolveValue(this)) {
            viewModelScope.launch(this.exceptionHandler) {
                GetPbSellerByFilterCoroutine(this@PayBackMainStoreListViewModel, ignoreMinimumCount)
                    .run()
            }
        } else {
            viewModelScope.launch(this.exceptionHandler) {
                PbSellerListLoader(this@PayBackMainStoreListViewModel, ignoreMinimumCount)
                    .load()
            }
        }
    }

    /**
     * Chooses how screenSellerList is rebuilt, and non-blank search text takes priority over the
     * filter flag. For example, a text of two spaces trims to empty and falls through to the
     * filter branches.
     */
    fun updateSearchResult() {
        val trimmedText = this.bindings.searchTextFieldValue.resolveValue(this).text.trim().toString()
        if (!trimmedText.isBlank()) {
            updateList(this.bindings.screenSellerList, FilterLambda1(this, this.bindings, trimmedText))
        } else if (this.bindings.isUseFilter.resolveValue(this)) {
            updateList(this.bindings.screenSellerList, FilterListLambda(this, 0, this.bindings))
        } else {
            updateList(this.bindings.screenSellerList, SellerFilterLambda(this, this.bindings))
        }
    }

    /**
     * originalSellerList goes through SortDefaultMapper only while no filter is in use; every
     * other holder here is updated on every clear.
     */
    override fun onClear() {
        this.updateState(this.bindings.totalCount, NullableResultLambda(1))
        if (!readState(this.bindings.isUseFilter)) {
            updateList(this.bindings.originalSellerList, SortDefaultMapper(1))
        }
        updateList(this.bindings._sellerListByFilter, ClearStoreListState())
        updateList(this.bindings.screenSellerList, ClearFilterListState())
        updateState(this.bindings.searchTextFieldValue, DefaultStateUpdater())
        updateList(this.bindings.banners, ClearSellerListState())
        updateState(this.bindings.maintenanceResponse, ClickActionFunction(1))
    }

    override fun onLoad() {
        // Passing true makes the unfiltered loader wrap its flow in catchFlow; fetches started by
        // events pass false.
        fetchStores(true)
        // Banners are fetched only while none are held. This launch omits this.exceptionHandler and uses
        // viewModelScope's own context.
        if (readList(this.bindings.banners).isEmpty()) {
            viewModelScope.async {
                DataLoader(this@PayBackMainStoreListViewModel).load()
            }
        }
    }

    override fun isMainMyPage(): Boolean =
        true

    /**
     * The index is ignored: the result is true exactly when screenSellerList is empty.
     */
    override fun isFirstPageIndex(index: Int): Boolean {
        return readList(this.bindings.screenSellerList).isEmpty()
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
