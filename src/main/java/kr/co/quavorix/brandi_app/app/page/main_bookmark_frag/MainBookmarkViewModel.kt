/*
 * Backs the bookmark main tab by turning MainBookmarkAction events and load calls into updates of
 * the BookmarkState holders, plus one-off effects such as toasts and GNB visibility. onLoad and
 * ClearFolderSelection pick a data source by login state. Signed-in users get getBookmarksMain,
 * which fetches the server summary and fills the lists and flags. Guests get loadGuestBookmarks,
 * which builds one folder from local database rows. Folder drags take two steps: MovingFolder
 * reorders the local list while dragging, then MovedFolder sends the final neighbours to the
 * server and reloads if the save fails.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import androidx.lifecycle.viewModelScope

import api2.ShopApi

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.bookmark.main.BookmarkState
import app.bookmark.main.BookmarkBundleHandler
import app.bookmark.main.BookmarkSwitchHandler
import app.bookmark.main.SelectionChangeLambda
import app.compose.filter.BranchDispatchLambda
import app.compose.filter.DrawOverlayLambda
import app.compose.filter.FilterEventLambda
import app.compose.filter.FilterStateUpdater
import app.consent.StateSenderDispatcher
import app.event.MixedStateMapper
import app.model.Result
import app.refund.SwitchedFunctionTwo
import app.refund2.DispatchLambda
import app.refund2.ExchangeMapper
import app.tabs.TabViewModel

import brandi.response.BookmarkFolderData
import response.ItemType
import brandi.response.BookmarkMainData

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import app.model.message

class MainBookmarkViewModel(
    val repository: ShopApi,
) : TabViewModel() {

    /**
     * Written at the end of a getBookmarksMain success with a payload, which replaces its contents
     * with the id and name of each fetched folder.
     */
    val folderListStore = session.daos.databaseHelper.bookmarkFolderDao
    val databaseHelper = session.daos.databaseHelper
    val commonStore = session.daos.bookMarkDao

    /**
     * The state object read by the event handlers and loaders below. Its holders are filled
     * through updateList and updateState; the object itself is never reassigned.
     */
    val bookmarkState = getState<BookmarkState>()

    val eventBus = effectFlow()

    val itemMap = LinkedHashMap<Any?, Any?>()

    override fun onEvent(event: PagerScreenEvent) {
        val currentState = bookmarkState

        when (event) {
            is MainBookmarkAction.EditFolderAction -> {
                sendEffect(MainBookmarkEffect.EditFolder(event.folderEditorType))
            }

            is MainBookmarkAction.ChangeShowFolderCount -> {
                updateState(
                    currentState.isShowFolderCount,
                    DrawOverlayLambda(1, event)
                )
            }

            is MainBookmarkAction.NavigateBackAction -> {
                // The edit-mode flag is updated before it is read back on the next step, so the
                // value that decides GNB visibility and the reload path is the updated one.
                updateState(
                    currentState.isEditMode,
                    FilterStateUpdater(
                        1,
                        this
                    )
                )
                val isMenuVisible = currentState.isEditMode.resolveValue(this)
                //액션 메뉴를 열었다면 GNB가 사라진다.
                sendEffect(MainBookmarkEffect.SetVisibilityGNB(!isMenuVisible))
                //액션 메뉴가 열려 있으면 기존 폴더 데이터를 사라졌다가 보여지게 한다.
                if (isMenuVisible) {
                    // With the menu open, nothing is fetched from the server. The grid is emptied
                    // and, after 300 ms, refilled with the same folders it held before.
                    viewModelScope.launch {
                        // The snapshot must be taken before clearItems. Taken after, it would be
                        // empty and the folders could not be put back.
                        val currentFolders = currentState.folderList.snapshotFor(this@MainBookmarkViewModel)
                        currentState.folderList.clearItems()
                        delay(300)
                        updateList(currentState.folderList, MixedStateMapper(4, currentFolders))
                    }
                } else {
                    // With the menu closed, the whole summary is fetched again from the server
                    // instead of restoring a snapshot.
                    getBookmarksMain()
                }
            }

            is MainBookmarkAction.FolderAction.MovingFolder -> {
                val folderList = currentState.folderList
                // One snapshot serves both lookups, so the target index is measured before the
                // dragged folder is removed.
                val currentList = folderList.snapshotFor(this)

                val targetFolder = currentList.find { it.id == event.fromId }
                val targetIndex = currentList.indexOfFirst { it.id == event.toId }

                // If either id is missing, the list is left untouched. Example: in [A, B, C, D],
                // dragging D onto B gives targetIndex 1; removing D gives [A, B, C], and inserting
                // at 1 gives [A, D, B, C]. Dragging forward differs: A onto C gives targetIndex 2,
                // then [B, C, D], then [B, C, A, D], so A ends up after C.
                if (targetFolder != null && targetIndex != -1) {
                    folderList.removeItem(targetFolder)
                    folderList.addItemAt(targetIndex, targetFolder)
                }
            }

            is MainBookmarkAction.FolderAction.MovedFolder -> {
                // This runs after the drag ends, so the snapshot already holds the order that
                // MovingFolder built.
                val currentList = currentState.folderList.snapshotFor(this)

                val movedIdx = currentList.indexOfFirst { it.id == event.movedFolderId }
                // The server receives neighbour ids, not an index. In [A, D, B, C] with D moved,
                // movedIdx is 1, prev is A and next is B. For the first or last folder, getOrNull
                // yields null on the side with no neighbour.
                val prevFolderId = currentList.getOrNull(movedIdx - 1)?.id
                val nextFolderId = currentList.getOrNull(movedIdx + 1)?.id

                viewModelScope.launch {
                    repository.putBookmarkSort(
                        ItemType.FOLDER, event.movedFolderId, prevFolderId, nextFolderId
                    ).catchFlow()
                        .filteredFlow()
                        .collectLatest { result ->
                            when (result) {
                                is Result.Success<*> -> {
                                    // 이동 완료
                                }

                                is Result.Error -> {
                                    // The reload replaces the locally reordered list with the
                                    // server's order before the toast with the error message is
                                    // shown.
                                    getBookmarksMain()
                                    sendEffect(MainBookmarkEffect.ShowToast(result.message))
                                }
                            }
                        }
                }
            }


            is MainBookmarkAction.FolderAction.DeleteFolder -> {
                val folderId = event.folderId
                viewModelScope.launch {
                    repository.deleteFolder(folderId)
                        .catchFlow()
                        .filteredFlow()
                        .collectLatest { result ->
                            when (result) {
                                is Result.Success<*> -> {
                                    // Nothing is removed locally first. The deleted folder leaves
                                    // the grid only when this successful reload replaces the list.
                                    getBookmarksMain()
                                }
                                is Result.Error -> {
                                    sendEffect(MainBookmarkEffect.ShowToast(result.message))
                                }
                            }
                        }
                }
            }
            is MainBookmarkAction.ClearFolderSelection -> {
                // Uses the same source choice as onLoad.
                if (!isLoggedIn()) {
                    loadGuestBookmarks()
                } else {
                    getBookmarksMain()
                }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return BookmarkState(
            maxCountOfFolder = createValueState(session
                .preferences
                .getInt("max_count_of_bookmark_folder", 0)),
            folderList = createListState(emptyList()),
            isShowFolderCount =  createValueState(false),
            zenvaTraThumbnailList = createListState(
                emptyList()
            ),
            recommendedStoreThumbnailList = createListState(
                emptyList()
            ),
            bookmarkedNewProductThumbnailList = createListState(
                emptyList()
            ),
            recommendedNewProductThumbnailList = createListState(
                emptyList()
            ),
            recentProductThumbnail = createValueState(""),
            isNewRestock = createValueState(false),
            isNewDiscount =  createValueState(false),
            isNewSoldOut =  createValueState(false),
            isTrash =  createValueState(false),
            isEditMode = createValueState(false)
        )
    }

    fun getBookmarksMain() {
        resetJob()

        val currentState = bookmarkState

        viewModelScope.launch(exceptionHandler) {
            // collectLatest cancels a still-running handler when the flow emits again, so only the
            // newest Result finishes being applied.
            repository.getBookmarkMain().catchFlow().filteredFlow()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            // The cast allows a null payload. Here folders is the whole summary
                            // object: it holds the folder list together with the seller and
                            // quick-menu sections used below.
                            val folders = (result.data as BookmarkMainData?)?.data
                            // This is a null check on that one value. With no payload, no holder
                            // or folder store changes, yet loading is still cleared below.
                            if (!arrayOf(folders).contains(null)) {
                                folders!!
                                // 폴더 목록 업데이트
                                updateList(
                                    currentState.folderList,
                                    FilterEventLambda(
                                        3,
                                        folders
                                    )
                                )
                                // 북마크한 스토어 이미지 업데이트
                                updateList(
                                    currentState.zenvaTraThumbnailList,
                                    BookmarkSwitchHandler(0, folders)
                                )
                                // 이런 스토어 어때요 이미지 업데이트
                                updateList(
                                    currentState.recommendedStoreThumbnailList,
                                    ExchangeMapper(1, folders)
                                )
                                // 북마크한 신상 상품 이미지 업데이트
                                updateList(
                                    currentState.bookmarkedNewProductThumbnailList,
                                    { folders.bookmarkedSellers?.newProducts ?: emptyList() }
                                )
                                //MD 추천 상품 이미지 업데이트
                                updateList(
                                    currentState.recommendedNewProductThumbnailList,
                                    { folders.recommendedSellers?.newProducts ?: emptyList() }
                                )
                                // 최근 본 상품 썸네일 업데이트
                                val recentImageUrl = databaseHelper.productHistoryDao.getRecentProducts(
                                    1,
                                    ProductDataTable.DataType.RECENT_PRODUCT
                                ).firstOrNull()?.imageUrl ?: ""

                                // The recent-product thumbnail comes from the local database, not
                                // the response. It is the image url of the first row
                                // getRecentProducts returns for RECENT_PRODUCT, or an empty string
                                // when there is no row or its imageUrl is null.
                                updateState(
                                    currentState.recentProductThumbnail,
                                    DispatchLambda(1, recentImageUrl)
                                )

                                updateState(
                                    currentState.isNewRestock,
                                    BookmarkBundleHandler(0, folders)
                                )
                                updateState(
                                    currentState.isNewDiscount,
                                    { folders.quickMenus?.isNewDiscount ?: false }
                                )
                                updateState(
                                    currentState.isNewSoldOut,
                                    SelectionChangeLambda(0, folders)
                                )
                                updateState(
                                    currentState.isTrash,
                                    StateSenderDispatcher(2, folders)
                                )
                                //폴더 키를 세션에서 관리
                                folderListStore.replaceFolders(
                                    folders.folders.map { folderData ->
                                        BookmarkFolderData(
                                            id = folderData.id,
                                            name = folderData.name
                                        )
                                    }
                                )
                            }
                            // Runs after every Success, with or without a payload. The Error
                            // branch hands the result to handleServerData instead.
                            setLoading(false)
                        }

                        is Result.Error -> handleServerData(result, null)
                    }
                }
        }
    }

    fun loadGuestBookmarks()  {
        val guestDataType = ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK

        // A failing query is printed and treated as no bookmarks, so the folder count becomes 0
        // instead of the load stopping.
        val bookMarkList: List<ProductDataTable> = try {
            val queryBuilder = databaseHelper.productHistoryDao.getDao()
                .queryBuilder()
            // Selects every row whose data_type column equals the guest bookmark type. The product
            // count below is the size of this list.
            queryBuilder.where()
                .eq("data_type", guestDataType)
            queryBuilder.query()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

        val folderCount: Int = bookMarkList.size // 북마크한 상품 갯수
        // The thumbnails come from a separate getRecentProducts call with 3 for the same type,
        // independent of the full query above.
        val recentProducts = databaseHelper
            .productHistoryDao.getRecentProducts(3, guestDataType)

        val mappedThumbnails = recentProducts.map { recentProduct ->
            val id = recentProduct.productId ?: ""
            val imageUrl = recentProduct.imageUrl ?: ""
            BookmarkMainData.Data.Thumbnail(id, imageUrl, imageUrl, imageUrl)
        }

        // Only productCount and products are passed; every other Folder field keeps its default.
        val guestFolder = BookmarkMainData.Data.Folder(
            productCount = folderCount,
            products = mappedThumbnails,
        )

        // For guests, the folder list passed on always holds exactly this one entry.
        val updatedList = listOf(guestFolder)

        updateList(
            bookmarkState.folderList,
            BranchDispatchLambda(1, updatedList)
        )

        // Unlike getBookmarksMain, everything here runs directly on the calling thread with no
        // coroutine, so loading is cleared as soon as both queries return.
        setLoading(false)
    }

    override fun onClear() {
        val state = bookmarkState
        // Only the folder grid is emptied and the show-folder-count flag updated. The thumbnail
        // lists and flags keep their values until the next load.
        state.folderList.clearItems()
        updateState(state.isShowFolderCount, SwitchedFunctionTwo(1))
    }

    override fun onLoad() {
        if (!isLoggedIn()) {
            loadGuestBookmarks()
        } else {
            getBookmarksMain()
        }
    }

    override fun isMainMyPage(): Boolean = true

    /**
     * The folder at fromIndex is dragged onto toIndex in the edit grid: moves it there
     * (MovingFolder with both folders' ids). An index outside the folders changes nothing.
     */
    fun moveFolder(fromIndex: Int, toIndex: Int) {
        val folders = bookmarkState.folderList.snapshotFor(this)
        val from = folders.getOrNull(fromIndex) ?: return
        val to = folders.getOrNull(toIndex) ?: return
        sendEvent(MainBookmarkAction.FolderAction.MovingFolder(from.id, to.id))
    }

    /**
     * A drag in the edit grid ended: the server gets the new place of the moved folder
     * (MovedFolder). An empty id (no folder was moved) sends nothing.
     */
    fun saveFolderOrder(movedFolderId: String) {
        if (movedFolderId.isNotEmpty()) {
            sendEvent(MainBookmarkAction.FolderAction.MovedFolder(movedFolderId))
        }
    }

    /**
     * The quick-menu panel is left out on the path onLoad takes for the local guest folder, which
     * comes without any quick-menu data.
     */
    fun isBottomBarHidden(): Boolean = !isLoggedIn()

    /** Leaves edit mode (NavigateBackAction switches it back and brings the GNB back). */
    fun exitEditMode() {
        sendEvent(MainBookmarkAction.NavigateBackAction)
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
