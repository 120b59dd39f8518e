/*
 * Fills the lazy list with a top spacer, one item for each row of products, and a bottom spacer.
 * It adds nothing when the product list is empty. Rows come from splitting the list by the
 * screen's columnCount.
 */
package app.product2

import androidx.compose.foundation.lazy.LazyListScope
import app.base.list.FilterRepositoryHolder
import app.base.ui.chunked
import app.dialog.filter.ProductTypeKeyLambda

class ProductListContent(val fragment: RecentProductScreen, val viewState: State, val listState: FilterRepositoryHolder) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val productList = viewState.productList.resolveValue(fragment)

        if (productList.isNotEmpty()) {
            val rowLists = chunked(fragment.columnCount, productList)

            scope.item(key = "top Spacer", contentType = "Spacer", content = topSpacerContent)

            // One row renderer serves every row; items calls it with each row index.
            val rowContent = ProductRowContent(rowLists, fragment, listState)
            scope.items(
                count = rowLists.size,
                key = { index -> index },
                contentType = ProductTypeKeyLambda(1),
                itemContent = { index -> rowContent(this, index) }
            )

            if (productList.isNotEmpty()) {
                scope.item(key = "bottom Spacer", contentType = "Spacer", content = bottomSpacerContent)
            }
        }
    }
}
