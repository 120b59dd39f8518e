package app.bookmark.folder

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import app.data.DatabaseRepository
import app.tabs.TabViewModel
import brandi.response.BookmarkFolderData
import folder.editor.FolderEditorTarget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.ProductBookMarkListData
import brandi.response.ProductListData
import brandi.response.ProductListWithIdList
import org.koin.core.component.get

/**
 * Bookmark folders, as the folder sheet (FolderBottomSheetFragment) and the folder detail screen
 * show them. The shop API and the edit flag come from the scope, the folder (optional) from the
 * caller (FolderBottomSheetViewModelDefinition). fragmentMode picks where results go: fragment
 * effects through eventFlow, or screen effects through screenEffectsFlow.
 */
class FolderBottomSheetViewModel(
    val repository: ShopApi,
    val currentFolder: BookmarkFolderData?,
    val fragmentMode: Boolean,
) : TabViewModel() {

    /** The folder requests go to the shop API. */
    val folderRepository: ShopApi
        get() = repository

    val state: FolderScreenState
        get() = getState()

    val uiState: FolderScreenState
        get() = state

    val isEditMode: Boolean
        get() = readState(state.isEditMode)

    /** The folder picked in the sheet. */
    val selectedFolder: BookmarkFolder?
        get() = readState(state.selectedFolder)

    private val fragmentEffects = MutableSharedFlow<Tagged>()

    /** Effects for the hosting fragment (move, snackbar, dismiss, folder editor). */
    val eventFlow: SharedFlow<Tagged> = fragmentEffects

    /** Effects for the screen. */
    val screenEffectsFlow = effectFlow

    val effect = effectFlow

    override fun createInitialState(): PagerScreenState = FolderScreenState(
        isEditMode = createValueState(false),
        selectedFolder = nullState(),
        folderList = createListState(emptyList()),
        folderProducts = createListState(emptyList()),
        selectedProducts = createListState(emptyList()),
        isEnabledAddButton = createValueState(true),
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> nullState(): app.base.ui.SavedValueState<T> =
        createValueState<T?>(null) as app.base.ui.SavedValueState<T>

    /**
     * The sheet's events: the first load reads the folders, a folder pick loads its products, a
     * drop moves products into a folder, and a finished move loads the shown folder again.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is FolderBottomSheetEvent -> if (event.isInit) loadFolders()
            is FolderSheetEvent.Item.Select -> selectFolder(event.item)
            is FolderSheetEvent.ProductAction.MoveProducts -> moveProducts(event.mode, event.folder, event.productList)
            is FolderSheetEvent.Close -> postEffect(FolderEffect.Idle)
            is EditModeState -> updateState(state.isEditMode) { event.isEditMode }
            is FolderSheetEvent.Page.Back -> postEffect(FolderEffect.Navigation.BackNavigation)
            is FolderAction.Move.Folder -> selectedFolder?.let { loadProducts(it) }
            is AddFolder -> addFolder(event.folderData)
        }
    }

    /** A folder made in the folder editor joins the row, before the trash, which stays last. */
    private fun addFolder(folderData: BookmarkFolderData) {
        updateList(state.folderList) { folders ->
            val trashIndex = folders.indexOfFirst { it is BookmarkFolder.TrashBookmark }
            folders.toMutableList().apply {
                add(if (trashIndex == -1) size else trashIndex, folderData.toFolderItem())
            }
        }
    }

    /**
     * The member's folders as the bookmark tab last stored them, then the trash, which always comes
     * last. The folder the sheet was opened for is selected, else the first one.
     */
    private fun loadFolders() {
        val folders: List<BookmarkFolder> =
            session.daos.databaseHelper.bookmarkFolderDao.folders.map { it.toFolderItem() } +
                BookmarkFolder.TrashBookmark()
        updateList(state.folderList) { folders }
        selectFolder(folders.firstOrNull { it.id != null && it.id == currentFolder?.folderId } ?: folders.first())
    }

    private fun selectFolder(folder: BookmarkFolder) {
        // Set, not updated: the state starts out null, which an update block's parameter refuses.
        state.selectedFolder.updateValue(folder)
        loadProducts(folder)
    }

    /** Whether the shown folder may hold more products than are loaded (its last page was full). */
    private var hasMoreProducts = false

    /** The running product request, cancelled when another folder is picked. */
    private var productsJob: Job? = null

    /**
     * Products of the folder, 30 at a time from offset (the trash's all at once from the trash
     * list); a load from offset 0 starts over and drops the ticked products.
     */
    private fun loadProducts(folder: BookmarkFolder, offset: Int = 0) {
        if (offset == 0) {
            productsJob?.cancel()
            state.folderProducts.clearItems()
            state.selectedProducts.clearItems()
        }
        val request = when (folder) {
            is BookmarkFolder.FolderBookmark -> repository.getBookmarkProducts(
                folder.folderId,
                SearchQueryBuilder().apply {
                    setOffset(offset)
                    putIntParam(30, "limit")
                }.hashMap(),
            )
            is BookmarkFolder.TrashBookmark -> repository.getBookmarksTrash()
        }
        hasMoreProducts = false
        productsJob = viewModelScope.launch {
            request.catchFlow().filteredFlow().collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val products = when (val data = result.data) {
                            is ProductBookMarkListData -> data.data?.products
                            is ProductListWithIdList -> data.data?.products
                            else -> null
                        }.orEmpty()
                        state.folderProducts.addAllItems(products)
                        // A full page of 30 means more may follow.
                        hasMoreProducts = folder is BookmarkFolder.FolderBookmark && products.size >= 30
                    }
                    is Result.Error -> handleServerData(result, null)
                }
            }
        }
    }

    /** The next products of the shown folder, when its last page was full and none is loading. */
    fun loadMoreProducts() {
        val folder = selectedFolder ?: return
        if (hasMoreProducts && productsJob?.isActive != true) {
            loadProducts(folder, state.folderProducts.snapshotFor(this).size)
        }
    }

    /**
     * Moves products into folder by bookmarking each there (the trash and the shown folder take no
     * moves), then reports how many moved and tells the host a move happened (mode is where it
     * started): as effects for the fragment, as events for the screen.
     */
    private fun moveProducts(
        mode: FolderScreenMode,
        folder: BookmarkFolder,
        products: List<ProductListData.ProductDataBean>,
    ) {
        val folderId = folder.id ?: return
        if (folder == selectedFolder || products.isEmpty()) return
        viewModelScope.launch {
            var moved = 0
            products.forEach { product ->
                val productId = product.id.toIntOrNull() ?: return@forEach
                repository.addProductBookmark(productId, product.salePrice, folderId, false)
                    .catchFlow().filteredFlow().collect { result ->
                        when (result) {
                            is Result.Success<*> -> moved++
                            is Result.Error -> handleServerData(result, null)
                        }
                    }
            }
            if (moved > 0) {
                val message = "${moved}개 상품을 ${folder.name} 폴더로 옮겼어요."
                if (fragmentMode) {
                    postEffect(FolderEffect.FolderMoveEffect.FolderMove(mode))
                    postEffect(FolderEffect.SnackBar(message))
                } else {
                    postEvent(FolderEvent.FolderMoveEvent.FolderMove(mode))
                    postEvent(FolderEvent.SnackBar(message))
                }
            }
        }
    }

    fun getDatabaseRepository(): DatabaseRepository = get()

    /** Sends an effect to the hosting fragment. */
    override fun postEffect(effect: Tagged) {
        viewModelScope.launch { fragmentEffects.emit(effect) }
    }

    /** Sends an effect to the screen. */
    fun postEvent(event: Tagged) {
        sendEffect(event)
    }

    fun dismissSheet() {
        postEffect(FolderEffect.Navigation.DismissNavigation)
    }

    /**
     * Opens the folder editor to add a folder, with a back button: through the hosting fragment, or
     * the screen (the folder detail fragment opens it on the screen's FolderEditor event).
     */
    fun onAddFolderClick() {
        if (fragmentMode) {
            postEffect(FolderEffect.FolderEditorEffect.FolderEditor(FolderEditorTarget.Add(true)))
        } else {
            postEvent(FolderEvent.FolderEditorEvent.FolderEditor(FolderEditorTarget.Add(true)))
        }
    }
}
