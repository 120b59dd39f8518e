/*
 * Drives a restock list screen that pages products either across all bookmarks or within one
 * selected folder, and keeps the folder chips, the product list and the selected folder id in a
 * shared BookmarkState. A folder selection arrives through onEvent, which cancels the previous
 * folder fetch, stores the new id and either hands off to onLoadMore for ALL or clears the list
 * and fetches the folder's first page. onLoad fetches the next page for whichever folder is
 * selected, and onClear empties the state before a reload. Every successful page passes through
 * appendFolders before it is added, so its unbookmarked products are sent out as an effect.
 */
package app.bookmark2

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.notice2.CategoryConstants
import app.tabs.TabViewModel
import brandi.response.ProductListData
import brandi.response.ProductWithFolderFilterData
import app.data.mapper.toProductTableFromDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest

/**
 * isRefreshing starts true and is passed to every request. It becomes false only after a
 * successful ALL load in onLoad, so folder requests made before that still send true.
 */
class RestockViewModel(
    private val repository: ShopApi, private var isRefreshing: Boolean = true
) : TabViewModel() {
    val bookmarkState = getState<BookmarkState>()

    /** The screen's effects (RestockScreen collects them). */
    val lifecycleOwner = effectFlow()

    /**
     * Holds the fetch started by the latest folder switch, so that the next switch can cancel it
     * before that folder's pages reach the newly cleared list.
     */
    private var folderJob: Job? = null

    init {
        initialize()
    }

    override fun isMainMyPage(): Boolean = true

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is FolderIntent.FolderAction.SelectFolder -> {
                val folderId = event.folderId
                val sidebarState = bookmarkState
                val selectedFolderId = sidebarState.selectedFolderId
                // Reselecting the folder that is already selected does nothing: no cancel, no
                // clear, no request.
                if (selectedFolderId.resolveValue(this) != folderId) {
                    folderJob?.cancel()
                    selectedFolderId.updateValue(folderId)
                    // The value is read back after the update rather than compared with
                    // event.folderId, so the branch follows whatever the state now holds.
                    if (selectedFolderId.resolveValue(this) == CategoryConstants.ALL.folderId) {
                        onLoadMore()
                    } else {
                        // The list is cleared before the request is built, because the offset
                        // below is taken from the list's current size.
                        sidebarState.products.clearItems()
                        folderJob = viewModelScope.async {
                            // The folder id is converted with toInt(), 30 is the page size, and
                            // the offset is the number of products the list now holds.
                            repository.fetchFilteredFive(
                                selectedFolderId.resolveValue(this@RestockViewModel).toInt(),
                                30,
                                sidebarState.products.snapshotFor(this@RestockViewModel).size,
                                isRefreshing,
                                "restock"
                            ).catchFlow().filteredFlow().collectLatest { result ->
                                when (result) {
                                    is Result.Success<*> -> {
                                        // A null payload or a null product list skips every list
                                        // change. Visibility below is then reported as false for a
                                        // specific folder.
                                        val data = (result.data as ProductWithFolderFilterData?)?.data?.products
                                        if (data != null) {
                                            // An empty page with nothing loaded means the folder
                                            // has no items, so the selection moves back to ALL. An
                                            // empty later page only ends paging and keeps the
                                            // items already shown.
                                            if (data.isEmpty()) {
                                                if (sidebarState.products.snapshotFor(this@RestockViewModel).isEmpty()) {
                                                    selectedFolderId.updateValue(CategoryConstants.ALL.folderId)
                                                    onLoadMore()
                                                }
                                            } else {
                                                appendFolders(this@RestockViewModel, data)
                                                sidebarState.products.addAllItems(data)
                                            }
                                        }
                                        // Visibility is reported here only for a specific folder.
                                        // The ALL path reports it in onLoad.
                                        if (selectedFolderId.resolveValue(this@RestockViewModel) != CategoryConstants.ALL.folderId) {
                                            val hasProducts = !data.isNullOrEmpty()
                                            onVisibilityChanged(hasProducts)
                                        }
                                    }

                                    is Result.Error -> {
                                        // On error the selection stays on the new folder and the
                                        // list stays cleared.
                                        handleServerData(result, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Picks out the products for which checkBookmarked() is false, maps them to product table
     * entries and sends a single ChangeProductBookmark effect with them. For example, a page of 3
     * products with 1 bookmarked yields an effect with 2 items. A page where every product is
     * bookmarked sends nothing.
     */
    private fun appendFolders(
        viewModel: RestockViewModel, products: List<ProductListData.ProductDataBean>
    ) {
        val domainItems =
            products.asSequence().filter { !it.checkBookmarked() }.map { it.toProductTableFromDetail() }
                .toList()

        if (domainItems.isNotEmpty()) {
            viewModel.sendEffect(
                BookmarkIntent.BookmarkAction.ChangeProductBookmark(domainItems)
            )
        }

        if (domainItems.isEmpty()) {
        }
    }

    /**
     * Starts with no products or folder chips and with ALL selected, so the first onLoad takes the
     * bookmarks-total path.
     */
    override fun createInitialState(): PagerScreenState {
        return BookmarkState(
            products = createListState(emptyList()),
            folderFilters = createListState(emptyList()),
            selectedFolderId = createValueState(CategoryConstants.ALL.folderId)
        )
    }

    /**
     * Loads the next page for the selected folder. In both paths the offset is the count of
     * products already in the list, so repeated calls page forward.
     */
    override fun onLoad() {
        val sidebarState = bookmarkState
        if (sidebarState.selectedFolderId.resolveValue(this) == CategoryConstants.ALL.folderId) {
            viewModelScope.async {
                repository.getBookmarksTotal(
                    sidebarState.products.snapshotFor(this@RestockViewModel).size,
                    isRefreshing,
                    "restock"
                ).catchFlow().filteredFlow().collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val restockData = (result.data as ProductWithFolderFilterData?)?.data
                            if (restockData != null) {
                                val folders = restockData.folderFilters
                                // Folder chips are filled only while the chip list is empty, so
                                // later pages never add them twice. An empty folder list from the
                                // server leaves the chips empty, and ALL is not added on its own.
                                if (folders != null && sidebarState.folderFilters.snapshotFor(this@RestockViewModel)
                                        .isEmpty()
                                ) {
                                    if (folders.isNotEmpty()) {
                                        // ALL is added before the server's folders, so it is
                                        // always the first chip.
                                        sidebarState.folderFilters.addItem(CategoryConstants.ALL)
                                        sidebarState.folderFilters.addAllItems(folders)
                                    }
                                }
                                val products = restockData.products
                                if (products != null) {
                                    appendFolders(this@RestockViewModel, products)
                                    sidebarState.products.addAllItems(products)
                                }
                            }
                            // Reflects only this response. A later page with no products reports
                            // false even when earlier pages are still shown.
                            val hasProducts = !restockData?.products.isNullOrEmpty()
                            onVisibilityChanged(hasProducts)
                            isRefreshing = false
                        }

                        is Result.Error -> {
                            handleServerData(result, null)
                        }
                    }
                }
            }
        } else {
            viewModelScope.async {
                // Same request as the folder switch in onEvent, but without clearing first. For
                // example, with 30 items loaded the next call asks for 30 items starting at offset
                // 30.
                repository.fetchFilteredFive(
                    sidebarState.selectedFolderId.resolveValue(this@RestockViewModel).toInt(),
                    30,
                    sidebarState.products.snapshotFor(this@RestockViewModel).size,
                    isRefreshing,
                    "restock"
                ).catchFlow().filteredFlow().collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val data = (result.data as ProductWithFolderFilterData?)?.data?.products
                            if (data != null) {
                                // An empty first page falls back to ALL, the same as in onEvent.
                                // An empty later page just leaves the list as it is.
                                if (data.isEmpty()) {
                                    if (sidebarState.products.snapshotFor(this@RestockViewModel).isEmpty()) {
                                        sidebarState.selectedFolderId.updateValue(CategoryConstants.ALL.folderId)
                                        onLoadMore()
                                    }
                                } else {
                                    appendFolders(this@RestockViewModel, data)
                                    sidebarState.products.addAllItems(data)
                                }
                            }
                            if (sidebarState.selectedFolderId.resolveValue(this@RestockViewModel) != CategoryConstants.ALL.folderId) {
                                val hasProducts = !data.isNullOrEmpty()
                                onVisibilityChanged(hasProducts)
                            }
                        }

                        is Result.Error -> {
                            handleServerData(result, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Folder chips are cleared only while ALL is selected, because onLoad refills them only on
     * that path. When a folder is selected the chips are kept and only the products are emptied.
     */
    override fun onClear() {
        val sidebarState = bookmarkState
        if (sidebarState.selectedFolderId.resolveValue(this) == CategoryConstants.ALL.folderId) {
            sidebarState.folderFilters.clearItems()
        }
        sidebarState.products.clearItems()
    }
}
