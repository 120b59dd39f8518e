/*
 * Drives a product search result screen: it keeps the screen state in SearchState, turns each
 * event from the screen into state updates and one-shot effects, and loads result pages through
 * ShopApi. Loading starts in onLoad, and launchLoad picks one of three paths: a first page, a
 * further page, or a recommendation fallback when nothing was found. Filter edits go through
 * publishSearchState, which writes the filter and then calls onCleared; ReceiveResult and
 * updateFilterCounts keep the chip row in step with the filter. applyRecommendedFilters picks a
 * nudge section and its chip groups, and the nudge chip picks wait in the selectNudge lists until
 * SearchProduct or a filter sheet merges them into a filter. Bookmark events either fill a folder
 * nudge with recommendCount products or launch a similar-products coroutine.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.model.Result
import android.content.SharedPreferences
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.dialog.filter.NudgeType
import app.dialog.filter.InputPosition
import java.util.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kr.co.quavorix.brandi_app.app.base.database.table.GuestCartProductTable
import logging.AppLogger
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import brandi.response.ProductListData
import brandi.response.ProductListDataWithTotalCount
import app.base.ui.PagerScreenEvent
import app.base.ui.chunked
import app.listing.query.SearchQueryBuilder
import app.filter.ProductFilter
import app.search.SearchType
import app.search.result.FilterType
import app.search.result.SearchFilter
import app.search.result.SearchState
import app.search.result.SearchResultFactory
import app.home.SimilarProductData
import app.tabs.TabViewModel

/**
 * query is fixed at construction. It seeds the search field in createInitialState, and
 * getNormalizedQuery and the category lookup in applyRecommendedFilters keep reading it even after
 * SearchQuery events change the field's text.
 */
class SearchResultViewModel(
    val query: String,
    val repository: ShopApi
) : TabViewModel() {

    /**
     * Static Values
     */
    companion object {
        /**
         * Fallback for preference reads. For max_count_of_bookmark_folder a missing key gives 0,
         * and a folder count is never below 0, so canAddBookmarkFolder then returns false.
         */
        const val DEFAULT_INT: Int = 0
    }

    /**
     * Calls getState() on every access, so each read sees the state the base class holds at that
     * moment; flows exposes the same object.
     */
    private val state: SearchState
        get() = getState()

    /** The screen state, for the screen and the helper coroutines. */
    val flows: SearchState
        get() = state

    val effects = effectFlow()

    /** The page the search result's logs name, as the search page names its result tab. */
    val pageName: String = "검색 결과"

    /**
     * Immutable private
     */
    private val refreshEnabled: Boolean = true

    /**
     * Page size for both the first and the follow-up search requests in launchLoad.
     */
    private val pageSize = 60

    /**
     * Sent as the "limit" parameter by both recommendation requests.
     */
    private val pageLimit = 500

    /**
     * The folder nudge needs exactly this many on-sale bookmarked products.
     * applyRecommendedFilters also skips choosing a filter nudge while productListForFolderNudge
     * holds this many.
     */
    private val recommendCount = 3

    /**
     * Mutable Private
     */
    private var pendingFilterItem: Any? = null

    /**
     * Set only by applyRecommendedFilters. A depth-2 match is stored as it is, and a depth-3 match
     * stores its parent. A later lookup that finds no category, or a depth other than 2 or 3,
     * leaves the old value in place.
     */
    private var selectedCategoryRef: CategoryData? = null

    /**
     * The depth-3 category matched by the query, or null after a depth-2 match.
     * buildCurrentSearchState reads it.
     */
    private var parentOptionRef: CategoryData? = null

    init {
        initialize()
    }

    /**
     * Events reach this method through send(). Any event type not listed below falls into the
     * empty else branch and is ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is SearchResultEvent.IdleEvent.IdleState -> {
                // The back effect carries the field's current text, not the constructor query.
                postEffect(ResultEffect.ScreenEffect.BackScreen(state.searchQuery.get(this).text))
            }
            is SearchResultEvent.SearchQuery -> {
                val text = event.query.text
                // The cursor goes to the end of the text. For example, "coat" gives TextRange(4,
                // 4).
                val queryField = TextFieldValue(text, TextRange(text.length, text.length))
                update(state.searchQuery) { queryField }
            }
            is SearchResultEvent.FilterEvent.Type -> {
                var section: NudgeType? = event.openFilterSection
                val fromNudge = event.isNudge
                if (!fromNudge) {
                    // When the filter button asks for Category, Category opens only if a category
                    // is selected and selectedCategoryList is not empty. Otherwise the sheet opens
                    // on ProductType instead.
                    if (section == NudgeType.Category) {
                        val categoryFilter = state.productFilter.get(this).categoryFilter
                        section = if (categoryFilter.getSelectedCategory() != null && categoryFilter.selectedCategoryList.isNotEmpty()) {
                            NudgeType.Category
                        } else {
                            NudgeType.ProductType
                        }
                    }
                }
                // For a nudge, the sheet gets a filter that already holds the nudge's pending chip
                // picks. Without a nudge, nudgeFilter is null and the live filter from state is
                // passed through.
                val nudgeFilter: ProductFilter? = if (fromNudge) {
                    when (section) {
                        NudgeType.Option -> {
                            val productFilter = buildCurrentSearchState()
                            // With no option or color chip picked, the sheet opens on Color if
                            // there are no option groups, otherwise on Option. After a pick, the
                            // type of the last tapped chip decides: a FilterEntity opens Color and
                            // a FilterOptionValue opens Option.
                            if (state.selectNudgeOptionList.get(this).isEmpty() && state.selectNudgeColorList.get(this).isEmpty()) {
                                section = if (state.nudgeOptionList.get(this).isEmpty()) {
                                    NudgeType.Color
                                } else {
                                    NudgeType.Option
                                }
                            } else {
                                val item = pendingFilterItem
                                if (item is FilterEntity) {
                                    section = NudgeType.Color
                                } else if (item is FilterOptionValue) {
                                    section = NudgeType.Option
                                }
                            }
                            productFilter
                        }
                        NudgeType.Color -> {
                            // The picks are added to the result of deepCopy, so the filter held in
                            // state.productFilter is not written here.
                            val productFilter = state.productFilter.get(this).deepCopy()
                            productFilter.colorFilter.selectedColorList.addAll(state.selectNudgeColorList.get(this))
                            productFilter
                        }
                        NudgeType.Style -> {
                            val productFilter = state.productFilter.get(this).deepCopy()
                            productFilter.ageStyleFilter.selectedStyleList.addAll(state.selectNudgeStyleList.get(this))
                            productFilter
                        }
                        NudgeType.Price -> buildPriceRangeState()
                        else -> null
                    }
                } else {
                    null
                }
                val type = event.filterType
                val productFilter = nudgeFilter ?: state.productFilter.get(this)
                val targetSection = section
                when (type) {
                    // This branch toggles isTodayDelivery and runs only while isLoading's value is
                    // false. It writes the flag straight into the filter held in state, not into a
                    // copy, and then publishes it. Every other filter type sends
                    // SearchResultFactory, built from the chosen filter and the adjusted section.
                    FilterType.SORT -> {
                        val loading = isLoading
                        if (loading.value == false) {
                            val toggled = !state.isTodayDelivery.get(this)
                            update(state.isTodayDelivery) { toggled }
                            if (loading.value == false) {
                                val current = state.productFilter.get(this)
                                current.benefitFilter.isTodayDelivery = toggled
                                publishSearchState(current)
                            }
                        }
                    }
                    else -> sendEffect(SearchResultFactory(type, productFilter, this, targetSection))
                }
            }
            is SearchResultEvent.FilterEvent.Change -> {
                // Only the order filter is taken from the incoming filter. It is set on the filter
                // held in state, and everything else in that filter stays as it was.
                val productFilter = state.productFilter.get(this)
                productFilter.setSort(event.productFilter.orderFilter)
                publishSearchState(productFilter)
            }
            is SearchResultEvent.NudgeEvent.NudgeDismiss -> {
                sendEffect { ResultEffect.ScreenEffect.Dismiss }
            }
            is SearchResultEvent.NudgeEvent.NudgeHide -> {
                update(state.filterNudgeType) { null }
            }
            is SearchResultEvent.FilterEvent.Reset -> {
                val filterSection = event.filterSection
                // A null section means reset everything: a fresh filter from the root category, or
                // from an empty CategoryData when there is none. Only the current sort carries
                // over, and the chip row is rebuilt from createFilterItems.
                if (filterSection == null) {
                    val productFilter =
                        ProductFilter.create(ProductFilter.DeliveryOption.SEARCH_ALL, getSession().database.categoryDao.getRootCategory() ?: CategoryData())
                    productFilter.setSort(state.productFilter.get(this).orderFilter)
                    update(state.productFilter) { productFilter }
                    update(state.filterList) { createFilterItems() }
                    publishSearchState(productFilter)
                    return
                }
                // Section resets work on the filter that ProductFilter.from builds from the
                // current one. Category and any other section not listed fall into the empty else
                // and change nothing.
                val productFilter = ProductFilter.from(state.productFilter.get(this))
                val styleFilter = productFilter.ageStyleFilter
                when (filterSection) {
                    // ProductType clears the option picks along with the category picks.
                    NudgeType.ProductType -> {
                        productFilter.categoryFilter.selectedCategoryList.clear()
                        productFilter.categoryFilter.selectedOptionList.clear()
                    }
                    NudgeType.Option -> productFilter.categoryFilter.selectedOptionList.clear()
                    NudgeType.Color -> productFilter.colorFilter.clearSelectedColors()
                    NudgeType.Style -> styleFilter.selectedStyleList.clear()
                    NudgeType.Age -> styleFilter.selectedAgeList.clear()
                    NudgeType.Price -> {
                        val priceFilter = productFilter.pricePercentFilter
                        // These price defaults (1 to 300000) match createInitialState() and
                        // onClear(). The sale positions span the whole percent list; for example,
                        // with 10 items they run from 0 to 9.
                        priceFilter.minPrice = 1
                        priceFilter.maxPrice = 300000
                        priceFilter.minSalePosition = 0
                        // If percentFilterItems is empty, maxSalePosition becomes -1.
                        priceFilter.maxSalePosition = priceFilter.percentFilterItems.size - 1
                    }
                    else -> {
                    }
                }
                // Unlike the full reset, this path does not call publishSearchState.
                // isTodayDelivery, filterCount and sortString keep their old values, and onCleared
                // is called directly below.
                update(state.productFilter) { productFilter }
                // The reset section's chip loses its label and count. Resetting ProductType also
                // zeroes the Option count.
                val filterList = state.filterList.get(this).map { item ->
                    val type = item.type
                    val count = if (type == filterSection ||
                        filterSection == NudgeType.ProductType && type == NudgeType.Option
                    ) 0 else item.count
                    // Example: after a Price reset, the Price chip becomes ("", 0) and every other
                    // chip keeps its label and count.
                    item.copy(buttonText = if (type == filterSection) "" else item.buttonText, count = count)
                }
                update(state.filterList) { filterList }
                onCleared()
            }
            is SearchResultEvent.NudgeEvent.NudgeCollapse -> {
                postEffect(ResultEffect.ScreenEffect.BackScreen(""))
            }
            is SearchResultEvent.NudgeEvent.NudgeChip<*> -> {
                // A selected chip is appended with +, so a chip that is already in the list is
                // added again. A deselected chip is removed with -, which drops only its first
                // equal element.
                val selected = event.isSelected
                val item = event.selectData
                when (event.nudgeType) {
                    NudgeType.Option -> {
                        // The cast throws ClassCastException if an Option event carries anything
                        // other than FilterOptionValue; the Color and Style branches behave
                        // the same way.
                        val option = item as FilterOptionValue
                        val selectedOptions = state.selectNudgeOptionList
                        updateList(selectedOptions) {
                            if (selected) selectedOptions.get(this) + option else selectedOptions.get(this) - option
                        }
                        // Records the last tapped Option or Color chip, whether it was selected or
                        // deselected. FilterEvent.Type reads it to choose a section. Style taps
                        // leave it unchanged.
                        pendingFilterItem = item
                    }
                    NudgeType.Color -> {
                        val color = item as FilterEntity
                        val selectedColors = state.selectNudgeColorList
                        updateList(selectedColors) {
                            if (selected) selectedColors.get(this) + color else selectedColors.get(this) - color
                        }
                        pendingFilterItem = item
                    }
                    NudgeType.Style -> {
                        val style = item as FilterEntity
                        val selectedStyles = state.selectNudgeStyleList
                        updateList(selectedStyles) {
                            if (selected) selectedStyles.get(this) + style else selectedStyles.get(this) - style
                        }
                    }
                    else -> {
                    }
                }
            }
            is NudgePrice -> {
                // Only InputPosition.START sets the start price. Any other position sets the end
                // price.
                if (event.pricePosition == InputPosition.START) {
                    update(state.selectNudgeStartPrice) { event.selectPrice }
                } else {
                    update(state.selectNudgeEndPrice) { event.selectPrice }
                }
            }
            is SearchResultEvent.NudgeEvent.SearchProduct -> {
                // Builds the same per-section filters as FilterEvent.Type, without the section
                // adjustment, and publishes the result directly. Other sections give null, and
                // nothing happens.
                val productFilter: ProductFilter? = when (event.nudgeType) {
                    NudgeType.Option -> buildCurrentSearchState()
                    NudgeType.Color -> {
                        val filter = state.productFilter.get(this).deepCopy()
                        filter.colorFilter.selectedColorList.addAll(state.selectNudgeColorList.get(this))
                        filter
                    }
                    NudgeType.Style -> {
                        val filter = state.productFilter.get(this).deepCopy()
                        filter.ageStyleFilter.selectedStyleList.addAll(state.selectNudgeStyleList.get(this))
                        filter
                    }
                    NudgeType.Price -> buildPriceRangeState()
                    else -> null
                }
                if (productFilter != null) {
                    publishSearchState(productFilter)
                }
            }
            is SearchResultEvent.FilterEvent.ReceiveResult -> {
                // The first four updates match publishSearchState, but here the filter and the
                // list data come from the event.
                val productFilter = event.productFilter
                val productListData = event.resultData
                update(state.isTodayDelivery) { productFilter.benefitFilter.isTodayDelivery }
                update(state.productFilter) { productFilter }
                update(state.filterCount) { productFilter.appliedCount() }
                update(state.sortString) { productFilter.sortLabel }
                // The list is taken over only when no filter is applied and data is present.
                // Otherwise onCleared runs and no list is stored.
                if (!productFilter.isFilterApplied() && productListData != null) {
                    applyRecommendedFilters(productListData.products)
                    update(state.productListDataWithTotalCount) { productListData }
                    onVisibilityChanged(true)
                    sendEffect { ResultEffect.ScrollToTop }
                } else {
                    onCleared()
                }
                // The chip row is recomputed on both branches.
                updateFilterCounts(productFilter)
            }
            is SearchResultEvent.BookmarkEvent.SaveTryBookmarkProductIdAndPosition -> {
                // Each bookmark attempt is stored here first, so that ReceiveBookmark can match
                // the result to its list position.
                state.tryBookmarkProductIdAndPositionList.addItem(event.tryBookmarkProdItem)
            }
            is SearchResultEvent.BookmarkEvent.ReceiveBookmark -> {
                // Only candidates whose prodId equals the event's productId are handled. Each
                // match is removed from the pending list.
                val candidatesState = state.tryBookmarkProductIdAndPositionList
                val similarState = state.similarProductListWithProductId
                val canAddFolderState = state.isAbleOfFolderNudge
                val selectedIdsState = state.tmpProductIdListForFolderNudge
                for (candidate in candidatesState.get(this)) {
                    val candidateId = candidate.prodId
                    val isAdded = event.isBookmark
                    val productId = event.productId
                    if (candidateId == productId) {
                        val wasSelected = candidate.isAtSimilarProduct
                        state.tryBookmarkProductIdAndPositionList.removeItem(candidate)
                        var selectedProducts: List<ProductListData.ProductDataBean> = emptyList()
                        val canAdd = canAddFolderState.get(this)
                        val limit = recommendCount
                        // While the folder nudge is still possible, the product id is first
                        // removed. On a bookmark it is then put back at the front. For example,
                        // [b, a] plus a bookmark of c gives [c, b, a]; an unbookmark of b gives
                        // [a].
                        if (canAdd) {
                            selectedIdsState.removeItem(productId)
                            if (isAdded) {
                                selectedIdsState.addItemAt(0, productId)
                                val found = ArrayList<ProductListData.ProductDataBean>()
                                // Each id is looked up in the loaded products first, then in the
                                // similar products. Only products on sale (isSell) are
                                // counted.
                                for (id in selectedIdsState.get(this)) {
                                    var product = state.productListData.get(this)
                                        .firstOrNull { it.id == id && it.isSell }
                                    if (product == null) {
                                        val similarProducts = similarState.get(this).productList
                                        product = similarProducts?.firstOrNull { it.id == id && it.isSell }
                                    }
                                    if (product != null) {
                                        found.add(product)
                                    }
                                }
                                selectedProducts = found
                                // The folder nudge fills only at exactly recommendCount on-sale
                                // products. For example, three ids with one product off sale give
                                // found.size 2, and nothing changes. Once filled, it turns off
                                // further folder nudges, clears the similar products and the
                                // filter nudge, and records the candidate's index.
                                if (found.size == limit) {
                                    update(canAddFolderState) { false }
                                    updateList(state.productListForFolderNudge) { selectedProducts }
                                    update(similarState) { SimilarProductData("", null) }
                                    update(state.filterNudgeType) { null }
                                    update(state.lastNudgeIndex) { candidate.moveIndex }
                                }
                            }
                        }
                        // Similar products load only for a new bookmark, when the tapped product
                        // did not come from the similar list and the folder nudge did not just
                        // fill.
                        if (!wasSelected && selectedProducts.size != limit && isAdded) {
                            val position = candidate.moveIndex
                            val isScroll = event.isScroll
                            viewModelScope.launch {
                                SimilarProductsCoroutine(this@SearchResultViewModel, productId, position, isScroll)()
                            }
                        }
                    }
                }
            }
            is SearchResultEvent.BookmarkEvent.BookmarkDismiss -> {
                state.productListForFolderNudge.clearItems()
            }
            is SearchResultEvent.BookmarkEvent.BookmarkProductsInFolderNudge -> {
                val folder = event.folderData
                // The list is read when the event arrives, before the coroutine is launched.
                val products = state.productListForFolderNudge.get(this)
                viewModelScope.launch {
                    PostMultipleBookmarksCoroutine(this@SearchResultViewModel, folder, products)()
                }
            }
            is SearchResultEvent.Store.OpenDetail -> {
                sendEffect(ResultEffect.ScreenEffect.StoreDetail(event.index, event.seller))
            }
            is SearchResultEvent.Store.OpenList -> {
                sendEffect(SearchResultEffect.Navigation.StoreList)
            }
            is SearchResultEvent.Search.FocusChanged -> {
                // As the cancel button does: back to the search page, which takes the keyword
                // ("search_result") to edit it.
                postEffect(ResultEffect.ScreenEffect.BackScreen(state.searchQuery.get(this).text))
            }
            is SearchResultEvent.Search.DeleteKeyword -> {
                // As a collapsed nudge does, the search page comes back with an empty keyword.
                postEffect(ResultEffect.ScreenEffect.BackScreen(""))
            }
            else -> {
            }
        }
    }

    /**
     * Initial State
     */
    override fun createInitialState(): SearchState {
        // The arguments are positional and must follow SearchState's constructor order. 1 and
        // 300000 are the price defaults shared with onClear() and the price reset.
        val productFilter =
            ProductFilter.create(ProductFilter.DeliveryOption.SEARCH_ALL, getSession().database.categoryDao.getRootCategory() ?: CategoryData())
        val text = query
        // canAddBookmarkFolder is evaluated once here; onClear evaluates it again.
        return SearchState(
            stateOf(SearchType.RESULT),
            stateOf(null),
            stateOf(null),
            stateOf(TextFieldValue(text, TextRange(text.length, text.length))),
            stateOf(null),
            stateOf(emptyList()),
            stateOf(productFilter),
            stateOf(false),
            stateOf(""),
            stateOf(-1),
            stateOf(createFilterItems()),
            stateOf(emptyList()),
            stateOf(false),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            stateOf(1),
            stateOf(300000),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            stateOf(null),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            stateOf(canAddBookmarkFolder()),
            stateOf(SimilarProductData("", null)),
            stateOf(-1),
            stateOf(false)
        )
    }

    /**
     * One chip for each NudgeType whose showOnSearchResult is true, in enum order, each with an
     * empty label and a count of 0.
     */
    private fun createFilterItems(): ArrayList<SearchFilter> = ArrayList<SearchFilter>()
        .apply {
            NudgeType.values().forEach { filterSection ->
                if (filterSection.showOnSearchResult) {
                    add(SearchFilter(filterSection, "", 0))
                }
            }
        }

    /**
     * Option asks the color DAO for six codes and puts the result into rows of three with chunked.
     * Color asks for three explicit code lists of 2, 3 and 3 codes. Every other section gets no
     * rows.
     */
    private fun getFilterOptionGroups(section: NudgeType): List<List<FilterEntity>> {
        return when (section) {
            NudgeType.Option -> {
                val codes = arrayListOf("15", "13", "04", "12", "14", "08")
                chunked(3, getSession().database.filtersItemDao.getColorFiltersByIds(codes))
            }
            // Color uses three explicit rows of code lists rather than chunked.
            NudgeType.Color -> {
                val filterDao = getSession().database.filtersItemDao
                listOf(
                    filterDao.getColorFiltersByIds(arrayListOf("15", "13")),
                    getSession().database.filtersItemDao.getColorFiltersByIds(arrayListOf("04", "12", "14")),
                    getSession().database.filtersItemDao.getColorFiltersByIds(arrayListOf("08", "10", "05"))
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Private Method
     */
    private fun insertFilterIfAbsent(
        filterList: MutableList<SearchFilter>,
        position: Int,
        filterSection: NudgeType
    ) {
        // The chip is added only if no chip of that type exists. If position is past the end of
        // the list, add throws IndexOutOfBoundsException, which is logged here. The chip then
        // stays missing, and so do later inserts at higher positions.
        try {
            if (filterList.none { it.type == filterSection }) {
                filterList.add(position, SearchFilter(filterSection, "", 0))
            }
        } catch (t: Throwable) {
            AppLogger.e(t, t.stackTraceToString(), t)
        }
    }

    /**
     * Uses the iterator so that every chip of the type is removed while walking the list, not just
     * the first one.
     */
    private fun removeFilterItem(filters: MutableList<SearchFilter>, filterSection: NudgeType) {
        try {
            val iterator = filters.iterator()
            while (iterator.hasNext()) {
                val filter = iterator.next()
                if (filter.type == filterSection) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            AppLogger.e(t, t.stackTraceToString(), t)
        }
    }

    /**
     * Merges the Option nudge into a copy of the filter: the matched category, the depth-3 product
     * type (which clears the existing option picks), then the picked options and colors.
     */
    private fun buildCurrentSearchState(): ProductFilter {
        val productFilter = state.productFilter.get(this).deepCopy()
        val categoryFilter = productFilter.categoryFilter
        val category = selectedCategoryRef
        if (category != null) {
            categoryFilter.selectedCategoryData = category
        }
        val productType = parentOptionRef
        if (productType != null) {
            categoryFilter.selectedCategoryList.addAll(arrayListOf(productType))
            categoryFilter.selectedOptionList.clear()
        }
        categoryFilter.addSelectedOptions(state.selectNudgeOptionList.get(this))
        productFilter.colorFilter.selectedColorList.addAll(state.selectNudgeColorList.get(this))
        return productFilter
    }

    /**
     * Takes the nudge's start and end prices into a copy of the filter. The sale positions are
     * left unchanged.
     */
    private fun buildPriceRangeState(): ProductFilter {
        val productFilter = readState(state.productFilter).deepCopy()
        val priceFilter = productFilter.pricePercentFilter
        priceFilter.minPrice = readState(state.selectNudgeStartPrice)
        priceFilter.maxPrice = readState(state.selectNudgeEndPrice)
        return productFilter
    }

    /**
     * Collapses each run of whitespace into one space without trimming. For example, "red \t
     * dress" becomes "red dress" and " a " stays " a ". A blank query gives "".
     */
    fun getNormalizedQuery(): String {
        val text = query
        if (!text.isBlank()) {
            return Regex("\\s+").replace(text, " ")
        }
        return ""
    }

    /**
     * True only for a signed-in user who has fewer folders than the stored maximum and no folder
     * whose name equals the normalized query. For example, with a maximum of 10, four folders and
     * none named "red dress", it returns true.
     */
    private fun canAddBookmarkFolder(): Boolean {
        val guest = getSession().isGuest()
        if (!guest) {
            val folderDao = getSession().database.bookmarkFolderDao
            if (folderDao.getFolders().size < getSession().prefs.getInt("max_count_of_bookmark_folder", DEFAULT_INT)) {
                val normalizedQuery = getNormalizedQuery()
                return folderDao.getFolders().firstOrNull { it.folderName == normalizedQuery } == null
            }
        }
        return false
    }

    /**
     * Requires an applied filter and at least 30 loaded products. applyRecommendedFilters uses it
     * as the gate for choosing a nudge.
     */
    fun shouldLoadMore(): Boolean {
        return readState(state.productFilter).isFilterApplied() && readState(state.productListData).size >= 30
    }

    /**
     * Runs on the IO dispatcher. A success with null data leaves recommendProductList unchanged,
     * and the loader is hidden on both success and error.
     */
    fun requestRecommendSimilarProducts(parentId: String) {
        val queryBuilder = SearchQueryBuilder()
        queryBuilder.putIntParam(pageLimit, "limit")
        val params = queryBuilder.params
        viewModelScope.launch(Dispatchers.IO) {
            filteredFlow(catchFlow(repository.getRecommendProducts(parentId, params)))
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val data = result.data as ProductListData?
                            if (data != null) {
                                val products = data.data
                                if (products != null) {
                                    update(state.recommendProductList) { products }
                                }
                            }
                            showLoading(false)
                        }
                        is Result.Error -> {
                            showLoading(false)
                        }
                    }
                }
        }
    }

    /**
     * Same flow as requestRecommendSimilarProducts, but it calls memberSelfRecommend and needs no
     * product id.
     */
    fun requestAllProducts() {
        val queryBuilder = SearchQueryBuilder()
        queryBuilder.putIntParam(pageLimit, "limit")
        val params = queryBuilder.params
        viewModelScope.launch(Dispatchers.IO) {
            filteredFlow(catchFlow(repository.memberSelfRecommend(params)))
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val products = (result.data as ProductListData?)?.data
                            if (products != null) {
                                update(state.recommendProductList) { products }
                            }
                            showLoading(false)
                        }
                        is Result.Error -> {
                            showLoading(false)
                        }
                    }
                }
        }
    }

    /**
     * Effect Method
     */
    fun updateFilterCounts(productFilter: ProductFilter?) {
        if (productFilter != null) {
            val priceFilter = productFilter.pricePercentFilter
            val styleFilter = productFilter.ageStyleFilter
            val filterList = state.filterList.get(this).toMutableList()
            // Category ids decide which filter sections are offered
            when (productFilter.categoryFilter.getSelectedCategory()?.categoryId) {
                // Id 1 and the else branch do the same thing. 217 keeps Age out of the row, 354
                // and 694 remove four sections, and 2231 removes Style and Age.
                1 -> {
                    insertFilterIfAbsent(filterList, 1, NudgeType.Option)
                    insertFilterIfAbsent(filterList, 2, NudgeType.Color)
                    insertFilterIfAbsent(filterList, 3, NudgeType.Style)
                    insertFilterIfAbsent(filterList, 4, NudgeType.Age)
                }
                217 -> {
                    insertFilterIfAbsent(filterList, 1, NudgeType.Option)
                    insertFilterIfAbsent(filterList, 2, NudgeType.Color)
                    insertFilterIfAbsent(filterList, 3, NudgeType.Style)
                    removeFilterItem(filterList, NudgeType.Age)
                }
                354, 694 -> {
                    removeFilterItem(filterList, NudgeType.Option)
                    removeFilterItem(filterList, NudgeType.Color)
                    removeFilterItem(filterList, NudgeType.Style)
                    removeFilterItem(filterList, NudgeType.Age)
                }
                2231 -> {
                    removeFilterItem(filterList, NudgeType.Style)
                    removeFilterItem(filterList, NudgeType.Age)
                }
                else -> {
                    insertFilterIfAbsent(filterList, 1, NudgeType.Option)
                    insertFilterIfAbsent(filterList, 2, NudgeType.Color)
                    insertFilterIfAbsent(filterList, 3, NudgeType.Style)
                    insertFilterIfAbsent(filterList, 4, NudgeType.Age)
                }
            }
            // This when has no else, so it must list every NudgeType. Adding an enum value means
            // adding a branch here.
            val updated = filterList.map { filter ->
                val count = when (filter.type) {
                    NudgeType.Category -> 0
                    NudgeType.ProductType -> productFilter.categoryFilter.selectedCategoryList.size
                    NudgeType.Option -> productFilter.categoryFilter.selectedOptionList.size
                    NudgeType.Color ->
                        if (productFilter.hasColorFilter()) productFilter.colorFilter.selectedColorList.size else 0
                    NudgeType.Style -> if (productFilter.hasStyleFilter()) styleFilter.selectedStyleList.size else 0
                    NudgeType.Age -> if (productFilter.hasStyleFilter()) styleFilter.selectedAgeList.size else 0
                    NudgeType.Price -> {
                        // Each price end that moved from its default counts as one. For example,
                        // min 1 and max 50000 with a price filter give 0 + 1 = 1.
                        val minCount = if (productFilter.hasPriceFilter() && priceFilter.minPrice != 1) 1 else 0
                        val maxCount = if (productFilter.hasPriceFilter() && priceFilter.maxPrice != 300000) 1 else 0
                        maxCount + minCount
                    }
                }
                // Only the Category chip gets a label, taken from selectedCategoryData when its id
                // is not -1. Every other chip's label is overwritten with "".
                var label = ""
                if (filter.type == NudgeType.Category) {
                    val category = productFilter.categoryFilter.selectedCategoryData
                    if (category.categoryId != -1) {
                        val name = category.name
                        if (name != null) {
                            label = name
                        }
                    }
                }
                filter.copy(buttonText = label, count = count)
            }
            update(state.filterList) { updated }
        }
    }

    /**
     * This mirrors the first four updates of ReceiveResult without list data. onCleared() then
     * cancels running jobs through resetJob().
     */
    private fun publishSearchState(productFilter: ProductFilter) {
        // The SORT toggle, Change, the full Reset and SearchProduct all go through here.
        update(state.isTodayDelivery) { productFilter.benefitFilter.isTodayDelivery }
        update(state.productFilter) { productFilter }
        update(state.filterCount) { productFilter.appliedCount() }
        update(state.sortString) { productFilter.sortLabel }
        onCleared()
    }

    /**
     * Always stores the products. A nudge is chosen only while the folder nudge is not full and
     * shouldLoadMore holds. A category that matches the query gives an Option nudge; otherwise one
     * of Price, Style or Color is picked at random.
     */
    fun applyRecommendedFilters(products: List<ProductListData.ProductDataBean>) {
        update(state.productListData) { products }
        if (state.productListForFolderNudge.get(this).size != recommendCount && shouldLoadMore()) {
            var nudgeSection: NudgeType? = null
            var filterGroups: List<List<FilterEntity>> = emptyList()
            var styleGroups: List<List<FilterEntity>> = emptyList()
            var optionGroups: List<List<FilterOptionValue>> = emptyList()
            val category = getSession().database.categoryDao.searchCategory(query)
            if (category != null) {
                nudgeSection = NudgeType.Option
                // Depth 2 keeps the match itself. Depth 3 stores the match as the product type and
                // its parent as the category.
                when (category.depth) {
                    2 -> {
                        selectedCategoryRef = category
                        parentOptionRef = null
                    }
                    3 -> {
                        selectedCategoryRef = getSession().database.categoryDao.getParentCategory(category)
                        parentOptionRef = category
                    }
                }
                val optionDao = getSession().database.categoryOptionFilterDao
                val selectedCategory = selectedCategoryRef
                val productType = parentOptionRef
                val groups = optionDao.getMergedFilterOptions(
                    selectedCategory,
                    if (productType != null) arrayListOf(productType) else ArrayList()
                )
                val options = ArrayList<FilterOptionValue>()
                for (group in groups) {
                    val groupOptions = group.values
                    if (groupOptions != null) {
                        for (option in groupOptions) {
                            // Takes at most six options across all groups. For example, groups of
                            // 4 and 5 values give all 4 from the first and 2 from the second,
                            // which makes two rows of three. break only leaves the inner loop, so
                            // later groups are still visited but add nothing.
                            if (options.size < 6) {
                                options.add(option)
                            } else {
                                break
                            }
                        }
                    }
                }
                optionGroups = chunked(3, options)
                filterGroups = getFilterOptionGroups(NudgeType.Option)
            } else {
                // nextInt(3) returns 0, 1 or 2, one for each section. Price sets no chip groups.
                when (Random().nextInt(3)) {
                    0 -> nudgeSection = NudgeType.Price
                    1 -> {
                        nudgeSection = NudgeType.Style
                        styleGroups = chunked(2, state.productFilter.get(this).ageStyleFilter.arrayListStyle)
                    }
                    2 -> {
                        val section = NudgeType.Color
                        nudgeSection = section
                        filterGroups = getFilterOptionGroups(section)
                    }
                }
            }
            updateList(state.nudgeOptionList) { optionGroups }
            updateList(state.nudgeColorList) { filterGroups }
            updateList(state.nudgeStyleList) { styleGroups }
            update(state.filterNudgeType) { nudgeSection }
            // A new nudge also clears the similar products.
            update(state.similarProductListWithProductId) { SimilarProductData("", null) }
        }
    }

    /**
     * Resets results, nudge picks, prices to 1 and 300000, and the bookmark and folder nudge
     * lists, and re-checks canAddBookmarkFolder. productFilter, searchQuery and filterList are not
     * touched.
     */
    override fun onClear() {
        update(state.productListDataWithTotalCount) { null }
        update(state.productListData) { emptyList() }
        update(state.recommendProductList) { emptyList() }
        updateList(state.selectNudgeColorList) { emptyList() }
        updateList(state.selectNudgeOptionList) { emptyList() }
        updateList(state.selectNudgeStyleList) { emptyList() }
        update(state.selectNudgeStartPrice) { 1 }
        update(state.selectNudgeEndPrice) { 300000 }
        updateList(state.tryBookmarkProductIdAndPositionList) { emptyList() }
        updateList(state.tmpProductIdListForFolderNudge) { emptyList() }
        updateList(state.productListForFolderNudge) { emptyList() }
        update(state.isAbleOfFolderNudge) { canAddBookmarkFolder() }
        update(state.similarProductListWithProductId) { SimilarProductData("", null) }
        update(state.lastNudgeIndex) { -1 }
        update(state.isHorizontalAnimation) { false }
    }

    /**
     * A non-empty field adds one to search_count. commit() writes it synchronously before
     * launchLoad starts.
     */
    override fun onLoad() {
        if (state.searchQuery.get(this).text.length > 0) {
            val sh: SharedPreferences = getSession().preferences
            val searchCount = sh.getInt("search_count", DEFAULT_INT) + 1
            sh.edit().putInt("search_count", searchCount).commit()
        }
        launchLoad()
    }

    /**
     * Chooses the branch by state: no total-count result yet means the first load; loaded products
     * mean the next page; otherwise the search found nothing.
     */
    private fun launchLoad() {
        val products = state.productListData
        val productFilter = state.productFilter
        val size = pageSize
        // 1. 초기 상태 (첫 로드)
        if (state.productListDataWithTotalCount.get(this) == null) {
            val keyword = state.searchQuery.get(this).text
            val filter = productFilter.get(this)
            // The first request starts at offset 0, asks for pageSize items and marks itself with
            // is-first.
            val queryBuilder = SearchQueryBuilder(0, size, filter)
            queryBuilder.putParam("is-first", "true")
            val params = queryBuilder.params
            viewModelScope.launch(Dispatchers.IO) {
                filteredFlow(catchFlow(repository.searchProducts(keyword, params)))
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                // The first page goes through applyRecommendedFilters before
                                // productListDataWithTotalCount is set. Once that is set, later
                                // calls take the next-page branch.
                                val data = (result.data as ProductListDataWithTotalCount?)?.data
                                if (data != null) {
                                    applyRecommendedFilters(data.products)
                                    update(state.productListDataWithTotalCount) { data }
                                    onVisibilityChanged(true)
                                    // The first result for the keyword: the screen sends its search tracking.
                                    sendEffect(SearchResultEffect.TrackSearch)
                                }
                                showLoading(false)
                            }
                            is Result.Error -> {
                                showLoading(false)
                            }
                        }
                    }
            }
            return
        }
        // 2. 추가 로드
        if (products.get(this).isNotEmpty()) {
            val keyword = state.searchQuery.get(this).text
            val filter = productFilter.get(this)
            val totalCount = products.get(this).size
            // The offset is the loaded count; for example, 60 loaded products make the next
            // request start at 60. ranking comes from the last product's rank, and total-count is
            // removed from the parameters.
            val queryBuilder = SearchQueryBuilder(totalCount, size, filter)
            val lastItem = products.get(this).lastOrNull()
            val params = queryBuilder.params
            if (lastItem != null) {
                params["ranking"] = lastItem.rank.toString()
                params["is-first"] = "false"
            }
            params.remove("total-count")
            viewModelScope.launch(Dispatchers.IO) {
                filteredFlow(catchFlow(repository.searchProducts(keyword, params)))
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                val data = (result.data as ProductListDataWithTotalCount?)?.data
                                if (data != null) {
                                    // New products are appended without going through
                                    // applyRecommendedFilters, so a follow-up page never picks a
                                    // new nudge.
                                    val loaded = state.productListData.get(this@SearchResultViewModel) + data.products
                                    update(state.productListData) { loaded }
                                }
                                showLoading(false)
                            }
                            is Result.Error -> {
                                showLoading(false)
                            }
                        }
                    }
            }
            return
        }
        // 3. 검색 결과가 없는 경우
        update(state.isAbleOfFolderNudge) { false }
        if (!getSession().isGuest()) {
            viewModelScope.launch(Dispatchers.IO) {
                filteredFlow(catchFlow(getCartProducts()))
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success -> {
                                val parentId = result.data.firstOrNull()?.productId
                                if (parentId != null) {
                                    requestRecommendSimilarProducts(parentId)
                                } else {
                                    requestAllProducts()
                                }
                            }
                            is Result.Error -> {
                                showLoading(false)
                            }
                        }
                    }
            }
            return
        }
        // Guests use the local cart instead. The !! throws if getAll returns null, and a non-empty
        // cart uses the first row's parentId.
        val cartProducts = getSession().database.guestCartDao.getAll()!!
        if (cartProducts.isNotEmpty()) {
            val table: GuestCartProductTable? = cartProducts.firstOrNull()
            if (table != null) {
                val parentId = table.parentId
                requestRecommendSimilarProducts(parentId)
            }
            return
        }
        requestAllProducts()
    }

    /**
     * Besides any call from the framework, this class calls it directly after filter changes.
     * resetJob runs before the parent's onCleared.
     */
    override fun onCleared() {
        resetJob()
        super.onCleared()
    }

    /**
     * Always returns true, because refreshEnabled is a constant.
     */
    override fun isMainMyPage(): Boolean = refreshEnabled

    /** The screen's handlers pass their events on through this. */
    fun send(event: SearchResultEvent) = sendEvent(event)
}
