/*
 * Builds a lazy list's content: the caller's items first, then one trailing item in which the
 * screen's ScreenContent shows the paging status from the list options.
 */
package app.base.ui

import androidx.compose.ui.Modifier
import app.model.NoItemHolderData
import app.ui.lazy.IndexedLazyListScope
import app.ui.lazy.PaginateListOptions

class IndexedLazyColumnBuilder(
    private val content: ((IndexedLazyListScope) -> Unit)?,
    private val screen: BaseComposeScreen,
    private val noItemData: NoItemHolderData,
    private val lazyOptions: PaginateListOptions,

    ) : (IndexedLazyListScope) -> Unit {
    override fun invoke(scope: IndexedLazyListScope) {
        content?.invoke(scope)
        // Added after every caller item, so it is counted in totalItemsCount, and ScreenContent
        // subtracts one for it.
        scope.item(key = null, contentType = null) {
            screen.ScreenContent(
                modifier = Modifier,
                noItemData = noItemData,
                listState = lazyOptions.listState,
                pagedState = lazyOptions.pagedState
            )
        }
    }
}
