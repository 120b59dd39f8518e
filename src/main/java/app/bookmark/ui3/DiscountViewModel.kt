/*
 * Holds the discount tab's bookmark state: a folder header, a product list and a selected folder
 * id that starts at ALL. onLoad runs BookmarkTotalRequest for ALL and BookmarkFolderRequest for
 * any other folder, each in viewModelScope. onEvent switches folders. emitFolderItems turns
 * products that are not yet bookmarked into an effect, which the screen writes to the database.
 */
package app.bookmark.ui3

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.notice2.CategoryConstants
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import kotlinx.coroutines.launch
import app.data.mapper.toProductTableFromDetail
import brandi.response.ProductListData
import app.tabs.TabViewModel

class DiscountViewModel(
    val discountRepository: ShopApi,
    var needsRefresh: Boolean
) : TabViewModel() {

    val mainMyPage: Boolean = true

    /**
     * Throws ClassCastException if getState() returns anything other than a BookmarkUiState.
     */
    val uiState: BookmarkUiState = getState<PagerScreenState>() as BookmarkUiState

    val effects = effectFlow()

    /**
     * The init block comes after uiState and effects, so both are assigned before initialize()
     * runs. If it were moved above them, they would still be null during that call.
     */
    init {
        initialize()
    }

    override fun isMainMyPage(): Boolean = mainMyPage

    override fun createInitialState(): PagerScreenState {
        return BookmarkUiState(
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            createValueState(CategoryConstants.ALL.folderId)
        )
    }

    override fun onLoad() {
        if (uiState.selectedFolderId.current(this) == CategoryConstants.ALL.folderId) {
            viewModelScope.launch {
                BookmarkTotalRequest(this@DiscountViewModel).run()
            }
        } else {
            viewModelScope.launch {
                BookmarkFolderRequest(this@DiscountViewModel).run()
            }
        }
    }

    override fun onClear() {
        with(uiState) {
            // Clearing inside a specific folder keeps the folder header and empties only the
            // products.
            if (selectedFolderId.current(this@DiscountViewModel) == CategoryConstants.ALL.folderId) {
                this.folderList.clearItems()
            }
            productList.clearItems()
        }
    }

    override fun onEvent(event: PagerScreenEvent) {
        if (event is FolderAction.FolderSelectAction.SelectFolder) {
            val folderId = event.folderId
            with(uiState) {
                // Re-selecting the current folder does nothing. Selecting ALL goes through
                // initialize(), while any other folder keeps the header, empties the products and
                // loads that folder directly.
                if (this.selectedFolderId.current(this@DiscountViewModel) == folderId) return
                sendState(this.selectedFolderId) { folderId }

                if (folderId == CategoryConstants.ALL.folderId) {
                    initialize()
                    return
                }
                productList.clearItems()
                viewModelScope.launch {
                    BookmarkFolderRequest(this@DiscountViewModel).run()
                }
            }
        }
    }

    // Emits a bookmark effect for the products whose bookmark flag is not set.
    fun emitFolderItems(
        products: List<ProductListData.ProductDataBean>
    ) {
        // For example, three products with one bookmarked yield one effect that carries two table
        // rows.
        val effectList = products.filterNot { it.checkBookmarked() }
            .map { it.toProductTableFromDetail() }
        if (effectList.isNotEmpty()) {
            sendEffect {
                BookmarkAction.ProductBookmarkAction.ChangeProductBookmark(effectList)
            }
        }

        effectList.isEmpty()
    }
}
