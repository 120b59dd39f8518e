/*
 * Drives the detail screen of one bookmark folder as a TabViewModel. createInitialState builds the
 * ProductListState that stateFlows reads, and every later step works on that state. loadData picks
 * a loader coroutine by the current tab's ordinal (folder bookmarks, search-based recommendations,
 * self recommendations) and launches it in viewModelScope. onEvent applies screen intents by
 * changing state lists or the product filter, reloading through onLoadMore, deleting the folder
 * through ShopApi, or sending effects with SendDetailEffectRoutine. Card taps arrive through
 * productCardListener, which selects products in edit mode and opens the product otherwise.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.model.Result
import androidx.lifecycle.viewModelScope
import app.tabs.TabViewModel
import bookmarklist.BookmarkTab
import app.bookmark.ui.ProductListState
import app.bookmark.ui.BookmarkProductsCoroutine
import app.bookmark.ui.CategoryGroupBookmarkCoroutine
import app.bookmark.ui.GuestProductsCoroutine
import app.bookmark.ui.SearchProductsCountCoroutine
import app.bookmark.ui.SearchProductsRoutine
import app.bookmark.ui.SendDetailEffectRoutine
import app.bookmark.ui.UserSelfRecommendRoutine
import bookmark.BookmarkDataType
import app.filter.BookmarkFilter
import app.filter.OrderFilter
import app.filter.ProductFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.BookMarkDataTable
import logging.AppLogger
import productcard.ProductCardListener
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import api2.ShopApi
import brandi.response.BookmarkFolderData
import brandi.response.BookMarkRoute
import brandi.response.FolderDeleteData
import brandi.response.ProductBookMarkListData
import brandi.response.ProductListData

class FolderDetailViewModel(
    val bookmarkRepository: ShopApi,
    /**
     * The bookmark folder currently shown in this screen.
     */
    val folderInfo: BookmarkFolderData,
    /**
     * The order filter applied to the initial product filter.
     */
    private val selectedOrderFilter: OrderFilter,
) : TabViewModel() {

    /**
     * Sent as the "limit" parameter when the self-recommendation tab loads its list in one
     * request.
     */
    private val pageSize = 500

    val refreshOnActivityResult: Boolean = true

    /**
     * Throws ClassCastException unless getState returns a ProductListState; createInitialState below
     * builds one.
     */
    val stateFlows = getState<ProductListState>()

    /**
     * Carries the screen's effects; pagerState exposes this same flow under another name.
     */
    val cachedState = MutableSharedFlow<FolderDetailEvent>()

    /** The screen's state, under the name FolderDetailScreen reads. */
    val uiState: ProductListState
        get() = stateFlows

    /**
     * A tap on one of the folder's product cards: while the folder sheet is open (edit mode) it
     * ticks or unticks the product, otherwise the product's page opens.
     */
    val productCardListener = ProductCardListener { product ->
        if (stateFlows.isSyncedEditMode.resolveValue(this)) {
            // indexOf gives -1 for a product no longer in products; SelectProduct then finds
            // nothing at that index and leaves the selection as it is.
            sendEvent(FolderDetailIntent.ProductIntent.SelectProduct(stateFlows.products.snapshotFor(this).indexOf(product)))
        } else {
            ProductEvent2.GoToProductEventNameEvent(NonBlankText(product.id)).sendEvent()
        }
    }

    /** The screen name the product cards log under; none is set. */
    val screenName: String? = null

    /** Whether the folder shows no bookmarked product. */
    fun isEmpty(): Boolean = stateFlows.products.snapshotFor(this).isEmpty()

    /** Whether the empty folder's message offers the way to the home tab, as the folder sheet's does. */
    fun showGoShoppingButton(): Boolean = true

    val pagerState = cachedState

    /**
     * loadData branches on this tab's ordinal; clearPages sets it back to BOOKMARK.
     */
    var currentTab: BookmarkTab = BookmarkTab.BOOKMARK

    companion object {

        /**
         * Builds the product-list query parameters for the bookmark folder.
         */
        fun buildRequestParams(vm: FolderDetailViewModel): HashMap<String, String> {
            val c = vm.stateFlows
            // The !! throws if the filter state holds null; createInitialState starts it with a
            // non-null filter.
            val productFilter = c.productFilter.resolveValue(vm)!!
            // The builder gets the count of products already loaded, 30 and the current filter.
            val builder = SearchQueryBuilder(
                c.products.snapshotFor(vm).size,
                30,
                productFilter,
            )
            val bookmarkFilter = productFilter.bookmarkFilter
            // Only send the category group when a specific group is selected
            if (bookmarkFilter?.categoryGroupsBean?.id != bookmarkFilter?.allCategoryGroupsBean?.id) {
                val groupId = bookmarkFilter?.categoryGroupsBean?.id
                // When bookmarkFilter is null, both ids are null and no group is sent. Example: an
                // all-groups id of 1 with a selected id of 5 puts 5 under "category-group-id"; a
                // null selected id with a non-null all-groups id puts 0.
                builder.putIntParam(groupId ?: 0, "category-group-id")
            }
            return builder.hashMap()
        }
    }

    override fun createInitialState(): PagerScreenState {
        val guestMode = !isLoggedIn()
        // Only guests read the stored coach-mark flag, which defaults to true when unset; members
        // always start with false.
        val isCoachMarkDone: Boolean = if (guestMode) {
            getSession().daos.appPreferences.prefs.getBoolean(
                "is_bookmark_edit_coach_mark",
                true,
            )
        } else false
        val pFilter = ProductFilter.create(
            ProductFilter.DeliveryOption.BOOKMARK_PRODUCT,
            getSession().daos.cacheStore.getRootCategory()!!,
        ).copy(orderFilter = selectedOrderFilter)
        val isGuest = createValueState(guestMode)
        val allCategories = createListState<ProductBookMarkListData.DataBean.CategoryGroupsBean>(emptyList())
        val categoryState = createValueState(0)
        val productList = createListState<ProductListData.ProductDataBean>(emptyList())
        val guestProducts = createListState<BookMarkRoute.OrderModelGroup>(emptyList())
        val productFilter = createValueState<ProductFilter?>(pFilter)
        val currentGroup = createValueState(
            pFilter.bookmarkFilter?.allCategoryGroupsBean,
        )
        val bookmarks = createListState<ProductListData.ProductDataBean>(emptyList())
        val aiRecommendations = createListState<ProductListData.ProductDataBean>(emptyList())
        val filterState = createValueState(false)
        // The arguments are positional, so their order must match ProductListState's constructor;
        // the last one carries the coach-mark flag.
        return ProductListState(
            isGuest,
            allCategories,
            currentGroup,
            categoryState,
            productList,
            guestProducts,
            productFilter,
            bookmarks,
            aiRecommendations,
            filterState,
            createValueState(isCoachMarkDone),
        )
    }

    override fun clearPages() {
        // Empties every loaded list and the selection, then returns to the BOOKMARK tab so the
        // next loadData starts from the bookmarks.
        super.clearPages()
        val c = stateFlows
        c.firstCategory.clearItems()
        c.products.clearItems()
        c.guestProductDataList.clearItems()
        c.selectedProducts.clearItems()
        updateList(c.recommendProducts) { emptyList() }
        currentTab = BookmarkTab.BOOKMARK
    }

    override fun loadData() {
        val tab = currentTab
        val index = tab.ordinal
        val c = stateFlows

        // Branches on the tab's ordinal; an ordinal above 2 throws.
        when (index) {
            0 -> {
                // Guests only read their stored bookmarks and return; the member path below is
                // skipped.
                if (!isLoggedIn()) {
                    viewModelScope.launch(exceptionHandler) {
                        GuestProductsCoroutine(this@FolderDetailViewModel).run()
                    }
                    return
                }

                // Despite its name, guestProducts is the member product list; allCategories is the
                // category group list.
                val guestProducts = c.products
                val allCategories = c.firstCategory
                val isGuestEmptyList = guestProducts.snapshotFor(this).isEmpty()
                // With neither products nor category groups loaded, the category groups are
                // fetched first (passing true) instead of products; otherwise products are fetched
                // for the groups already known.
                if (isGuestEmptyList && allCategories.snapshotFor(this).isEmpty()) {
                    viewModelScope.launch(exceptionHandler) {
                        CategoryGroupBookmarkCoroutine(true, this@FolderDetailViewModel).run(this)
                    }
                    return
                }
                viewModelScope.launch(exceptionHandler) {
                    BookmarkProductsCoroutine(this@FolderDetailViewModel).run()
                }
            }

            1 -> {
                val isSynced = c.isSyncedEditMode
                val groupState = c.productFilter
                val recommended = c.recommendProducts
                // While edit mode is on, the recommendation tab loads nothing and only clears the
                // loading flag.
                if (isSynced.resolveValue(this)) {
                    setLoading(false)
                    return
                }

                // An empty list means a first page: the builder gets 0 already loaded and 30, plus
                // is-first=true.
                if (recommended.snapshotFor(this).isEmpty()) {
                    val folderName = folderInfo.folderName
                    val productFilter = groupState.resolveValue(this)!!
                    val params = SearchQueryBuilder(0, 30, productFilter)
                    params.appendParam("is-first", "true")
                    val firstParams = params.hashMap()
                    viewModelScope.launch(exceptionHandler) {
                        SearchProductsCountCoroutine(
                            this@FolderDetailViewModel,
                            folderName,
                            firstParams,
                        ).run()
                    }
                } else {
                    val folderName = folderInfo.folderName
                    val productFilter = groupState.resolveValue(this)!!
                    // Later pages pass the loaded count to the builder, send the last item's rank
                    // as "ranking" with is-first=false, and drop "total-count". Example: 30 loaded
                    // items whose last has rank 42 give the builder 30 and send ranking "42".
                    val rankBase = recommended.snapshotFor(this).size
                    val builder = SearchQueryBuilder(
                        rankBase,
                        30,
                        productFilter,
                    )
                    val last = recommended.snapshotFor(this).lastOrNull()
                    val rawParams = builder.hashMap()
                    if (last != null) {
                        val ranking = last.rank.toString()
                        rawParams["ranking"] = ranking
                        rawParams["is-first"] = "false"
                    }
                    rawParams.remove("total-count")
                    viewModelScope.launch(exceptionHandler) {
                        SearchProductsRoutine(
                            this@FolderDetailViewModel,
                            folderName,
                            rawParams,
                        )()
                    }
                }
            }

            2 -> {
                // Self recommendations load once, in a single request with limit pageSize; when
                // already loaded or in edit mode, only the loading flag is cleared.
                if (!c.isSyncedEditMode.resolveValue(this) && c.recommendProducts.snapshotFor(this).isEmpty()) {
                    val builder = SearchQueryBuilder()
                    builder.putIntParam(pageSize, "limit")
                    val limitParams = builder.hashMap()
                    viewModelScope.launch(exceptionHandler) {
                        UserSelfRecommendRoutine(this@FolderDetailViewModel, limitParams)()
                    }
                    return
                }
                setLoading(false)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Guests check guestProductDataList and others check products. A full reload only
     * counts on the BOOKMARK tab when that list is empty.
     */
    override fun isFirstPageIndex(index: Int): Boolean {
        val guestMode = !isLoggedIn()
        val c = stateFlows

        val shouldForceFullReload = if (guestMode) {
            readList(c.guestProductDataList).isEmpty()
        } else {
            readList(c.products).isEmpty()
        }

        // On any tab but BOOKMARK this is false, whatever the lists hold.
        return currentTab == BookmarkTab.BOOKMARK && shouldForceFullReload
    }

    /**
     * Replaces the category list with [dataList], preceded by the "all groups" entry of [filter].
     */
    fun prependCategoryGroup(dataList: List<ProductBookMarkListData.DataBean.CategoryGroupsBean>, filter: BookmarkFilter) {
        // Works on a copy so dataList is left as given; the all-groups entry goes to position 0.
        val copy = dataList.toMutableList()
        copy.add(0, filter.allCategoryGroupsBean)
        updateList(stateFlows.firstCategory) { copy }
    }

    /**
     * Whether at least two bookmark folders exist while the total product count is zero.
     */
    fun hasMultipleCategories(): Boolean {
        val c = stateFlows
        return getSession().daos.databaseHelper.bookmarkFolderDao.folders.size >= 2 &&
            c.totalProductCount.resolveValue(this) == 0
    }

    /**
     * Handles the folder detail screen intents.
     */
    override fun onEvent(event: PagerScreenEvent) {
        val c = stateFlows
        when (event) {
            is FolderDetailIntent.ChangeFirstCategory -> {
                val nextFilter = event.categoryData
                updateState(c.currentFirstCategory) { nextFilter }
                // The new group is set on deepCopy's result, not on the filter the state still
                // holds, and updateState then stores that copy.
                val filterCopy = c.productFilter.resolveValue(this)!!.deepCopy()
                filterCopy.bookmarkFilter?.categoryGroupsBean = nextFilter
                updateState(c.productFilter) { filterCopy }
                onLoadMore()
                return
            }

            is FolderDetailIntent.ProductIntent.SelectProduct -> {
                val existingRoute = c.products
                val existingDestination = c.selectedProducts
                val productList = existingRoute.snapshotFor(this)
                // An index out of range, including -1, is ignored; otherwise the product toggles
                // in or out of the selection.
                val targetProduct = productList.getOrNull(event.index)
                if (targetProduct != null) {
                    val productColl = existingDestination.snapshotFor(this)
                    if (productColl.contains(targetProduct)) {
                        existingDestination.removeItem(targetProduct)
                    } else {
                        existingDestination.addItem(targetProduct)
                    }
                }
                return
            }

            is FolderDetailIntent.ProductIntent.SetTotalProductCount -> {
                val user = event.prevFolder
                // Counts for other folders are ignored; only this folder's id updates
                // totalProductCount.
                if (user.id == folderInfo.folderId) {
                    updateState(c.totalProductCount) { user.productCount }
                }
                return
            }

            is FolderDetailIntent.SyncBookmarkProducts -> {
                val productsDao = getSession().daos.bookMarkDao
                var list: List<BookMarkDataTable>? = null
                // Reads the locally stored products marked as not bookmarked. On a query failure
                // the error is logged and list stays null, so no product is removed.
                try {
                    val queryBuilder = productsDao.getDao().queryBuilder()
                    queryBuilder.where().eq("is_bookmark", false).and()
                        .eq("data_type", BookmarkDataType.PRODUCT)
                    list = queryBuilder.query()
                } catch (io: Exception) {
                    AppLogger.error(io, io.message)
                }
                val givenList = ArrayList<String>()
                for (flatMappedBooksEntity in list.orEmpty()) {
                    givenList.add(flatMappedBooksEntity.id)
                }
                // Keeps the loaded products whose id is not among those rows. Example: products A,
                // B and C with B unbookmarked locally leave A and C.
                val productCollection = c.products.snapshotFor(this)
                val filteredList = ArrayList<ProductListData.ProductDataBean>()
                for (product in productCollection) {
                    if (!givenList.contains(product.id)) {
                        filteredList.add(product)
                    }
                }
                updateList(c.products) { filteredList }
                return
            }

            is FolderDetailIntent.ProductIntent.ClearSelection -> {
                c.selectedProducts.clearItems()
                return
            }

            is FolderDetailIntent.ProductIntent.DeleteSelectedProducts -> {
                // Removes the selected products from the loaded list, then empties the selection.
                c.products.removeAllItems(c.selectedProducts.snapshotFor(this))
                c.selectedProducts.clearItems()
                return
            }

            is FolderDetailIntent.ProductIntent.RequestDeleteFolder -> {
                // Deletes the folder on the server and collects the filtered result flow.
                viewModelScope.launch {
                    val leanbackApi = bookmarkRepository.deleteFolder(folderInfo.folderId)
                    val favCountFlow = filteredFlow(leanbackApi)
                    favCountFlow.collectLatest { holder ->
                        when (holder) {
                            is Result.Success<*> -> {
                                val response = holder.data as FolderDeleteData?
                                val body = response?.data
                                // With a response body, the local folder table is replaced with
                                // the returned folders and each returned unbookmarked id is marked
                                // as not bookmarked.
                                if (body != null) {
                                    getSession().daos.databaseHelper.bookmarkFolderDao.replaceFolders(
                                        body.folders,
                                    )
                                    val unbookmarkIds =
                                        body.unbookmarkIds
                                    for (productId in unbookmarkIds) {
                                        getSession().daos.bookMarkDao
                                            .setBookmarked(productId, false, BookmarkDataType.PRODUCT)
                                    }
                                }
                                // The DeleteFolder effect is sent on every success, with or
                                // without a body.
                                val deleteEvent =
                                    FolderDetailEvent.DeleteFolder(folderInfo.folderName)
                                viewModelScope.launch {
                                    SendDetailEffectRoutine(this@FolderDetailViewModel, deleteEvent)()
                                }
                            }

                            is Result.Error -> {
                                // An error goes to handleError and sends no effect.
                                handleError(holder, null)
                            }
                        }
                    }
                }
                return
            }

            is FolderDetailIntent.RefreshFolder -> {
                onLoadMore()
                return
            }

            is FolderDetailIntent.CloseScreen -> {
                viewModelScope.launch {
                    SendDetailEffectRoutine(this@FolderDetailViewModel, FolderDetailEvent.Close)()
                }
                return
            }

            is FolderDetailIntent.SyncEditMode -> {
                // The edit-mode flag decides what a card tap does and whether either
                // recommendation tab loads.
                updateState(c.isSyncedEditMode) { event.isEditMode }
                return
            }

            is FolderDetailIntent.ShowEditCoachMark -> {
                updateState(c.isVisibleBookmarkEditCoachMark) { event.isVisible }
                return
            }

            is FolderDetailIntent.SaveEditCoachMark -> {
                val localStorage = getSession().daos
                val sharedPreferences = localStorage.appPreferences.prefs
                val pageVisible = event.value
                val editor = sharedPreferences.edit()
                // Persists the flag that createInitialState reads for guests.
                editor.putBoolean("is_bookmark_edit_coach_mark", pageVisible)
                editor.apply()
                return
            }

            is FolderDetailIntent.GoToFilter -> {
                // Only forwards the given filter as an effect; the filter state here stays as it
                // is.
                val filterEvent = FolderDetailEvent.GoToFilter(event.productFilter)
                viewModelScope.launch {
                    SendDetailEffectRoutine(this@FolderDetailViewModel, filterEvent)()
                }
                return
            }

            is FolderDetailIntent.ChangeOrderProductFilter -> {
                // copy replaces just the order filter; onLoadMore then reloads with it.
                val filterCopy = c.productFilter.resolveValue(this)!!.copy(orderFilter = event.selectedOrderFilter)
                updateState(c.productFilter) { filterCopy }
                onLoadMore()
                return
            }

            is FolderDetailIntent.ProductIntent.LoadMoreProducts -> {
                // Passes false, unlike the first-load path in loadData, which passes true.
                viewModelScope.launch(exceptionHandler) {
                    CategoryGroupBookmarkCoroutine(false, this@FolderDetailViewModel).run(this)
                }
            }
        }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
