/*
 * Composable list item that draws the search keyword bar for the store detail screen, showing the
 * temporary keyword from the UI state. Typing, submitting, clearing and going back each go to
 * their own callback object built on the same screen.
 */
package storedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.order.actions.ControllerFunction0
import app.product.SearchKeywordBar

internal class SearchBarItem(
    private val searchHandler: StoreDetailScreen,
    private val uiState: State,
) : zm.n_2<LazyItemScope, Composer, Int, Unit> {
    override fun d(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        val composer = p2
        // The flag test on p3, together with composer.skipping, decides whether this group is
        // drawn again or skipped.
        if ((p3 and 81) != 16 || !composer.skipping) {
            val keyword = uiState.tmpSearchKeyword(searchHandler)
            SearchKeywordBar.Render(
                searchKeyword = keyword,
                onValueChange = UpdateTmpSearchKeywordRef(searchHandler),
                onSearch = UpdateSearchKeywordRef(searchHandler),
                onClearClick = CancelSearchRef(searchHandler),
                onBackClick = ControllerFunction0(3, searchHandler),
                composer = composer,
                value = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
