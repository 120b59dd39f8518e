/*
 * Fills a lazy list for the bookmarked-store screen; it is invoked as a function with the list
 * scope. When bookmarked stores exist, it emits an edit-mode sticky header, a spacer, and one item
 * per store. With no bookmarks and edit mode off, it lists recommended stores instead. In every
 * other case it emits nothing.
 */
package app.zenvatra

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.bookmark.ui2.SelectionParam
import brandi.response.BookMarkRoute
import org.burnoutcrew.reorderable.ReorderableLazyListState

@OptIn(ExperimentalFoundationApi::class)
class BookmarkListContent(
  private val bookmarkedStores: List<BookMarkRoute.Seller>,
  private val isEditMode: Boolean,
  private val recommendedStores: List<BookMarkRoute.Seller>,
  private val viewModel: ZenvaTraScreen,
  private val state: BookmarkedState,
  private val callbacks: ReorderableLazyListState
) : Function1<LazyListScope, Unit> {

  override fun invoke(scope: LazyListScope) {
    if (bookmarkedStores.isNotEmpty()) {
      if (isEditMode)
        // The sticky header is added only in edit mode; the first argument is its key and the
        // second its content type.
        scope.stickyHeader("stickyHeader", "stickyHeader_ZenvaTraEditHeader") {
          StickyHeaderContent(viewModel, state)(this)
        }
      scope.item {
        SpacerItem(isEditMode)(this)
      }
      bookmarkedStores.forEachIndexed { storeIndex, data ->
        val key = "StoreId${data.id}"
        scope.item(key, "STORE TYPE") {
          StoreHeaderItem(
            position = storeIndex,
            state = state,
            viewModel = viewModel,
            storeItem = data,
            callbacks = callbacks,
            editMode = isEditMode
          )(this)
        }
      }
    } else if (isEditMode.not() && recommendedStores.isNotEmpty()) {
      // Without bookmarked stores, recommended stores are listed instead
      if (viewModel.viewModel.args == SelectionParam.BOOKMARKED_STORE) {
        scope.item(content = StoreComposables.emptyStoreContent)
      }
      recommendedStores.forEachIndexed { storeIndex, data ->
        with("storeInfo$storeIndex") {
          // with makes the key string the receiver, so this@with is that key, for example
          // storeInfo0 for the first store.
          scope.item(key = this@with, contentType = "RECOMMEND STORE INFO") {
            RecommendedStoreTitleItem(
              position = storeIndex,
              viewModel = viewModel,
              storeItem = data,
              callbacks = callbacks
            )(this)
          }
        }

        with("storeThumbnail$storeIndex") {
          scope.item(key = this@with, contentType = "RECOMMEND STORE THUMBNAIL") {
            StoreThumbnailItem(
              position = storeIndex,
              viewModel = viewModel,
              storeItem = data,
              callbacks = callbacks
            )(this)
          }
        }

        // Dividers go only between stores: three recommended stores give a title and thumbnail
        // each plus two dividers, with none after the last.
        if (storeIndex != recommendedStores.lastIndex) {
          scope.item(content = StoreComposables.dividerContent)
        }
      }
    }
  }
}
