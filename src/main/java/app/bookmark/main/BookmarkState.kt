/*
 * Groups all bookmark main screen state into one value. Single values sit in SavedValueState
 * holders: the folder limit, the flags and the recent thumbnail. The folder list and the four
 * thumbnail lists sit in PagedListState holders.
 */
package app.bookmark.main

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.BookmarkMainData

/**
 * Being a data class, its equality covers all thirteen holders. Its copy() is shallow, so a copy
 * shares the same holder instances.
 */
data class BookmarkState(
    val maxCountOfFolder: SavedValueState<Int>,
    val folderList: PagedListState<BookmarkMainData.Data.Folder>,
    val isShowFolderCount: SavedValueState<Boolean>,
    val zenvaTraThumbnailList: PagedListState<BookmarkMainData.Data.Thumbnail>,
    val recommendedStoreThumbnailList: PagedListState<BookmarkMainData.Data.Thumbnail>,
    val bookmarkedNewProductThumbnailList: PagedListState<BookmarkMainData.Data.Thumbnail>,
    val recommendedNewProductThumbnailList: PagedListState<BookmarkMainData.Data.Thumbnail>,
    val recentProductThumbnail: SavedValueState<String>,
    val isNewRestock: SavedValueState<Boolean>,
    val isNewDiscount: SavedValueState<Boolean>,
    val isNewSoldOut: SavedValueState<Boolean>,
    val isTrash: SavedValueState<Boolean>,
    val isEditMode: SavedValueState<Boolean>,
) : StateRenderer, PagerScreenState
