package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListScope
import app.base.list.FilterRepositoryHolder
import app.base.ui.chunked
import app.product.compose.ProductTypeLabel
import app.product.compose.TrashListItemContent
import app.product.compose.TrashScreen
import app.product.compose.TrashScreenContents
import brandi.response.ProductListData

/**
 * The trash list's content (kind 1, TrashScreen's): the 30-day notice, the products in rows of the
 * screen's pageCount, and the closing spacer. An empty trash adds nothing, so the list shows its
 * no-item content.
 */
class SwitchLambda(
    private val items: List<ProductListData.ProductDataBean>,
    private val screen: TrashScreen,
    private val holder: FilterRepositoryHolder,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (items.isEmpty()) return
        scope.item(content = TrashScreenContents.storeNoticeContent)
        val rows = ArrayList<Any>(chunked(screen.pageCount, items))
        scope.items(count = rows.size, contentType = ProductTypeLabel(rows)) { index ->
            with(TrashListItemContent(rows, screen, holder)) { invoke(index) }
        }
        scope.item(content = TrashScreenContents.dividerContent)
    }
}
