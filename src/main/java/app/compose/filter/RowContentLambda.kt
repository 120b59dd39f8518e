/*
 * Curried lambda that adds exactly eight padded items to a lazy row, each rendered with the same
 * items value.
 */
package app.compose.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.filter.PaddedItemContent
import app.order.ui.SellerItemPadding

internal val RowContentLambda = { items: Int ->
    { lazyRow: LazyListScope ->
        lazyRow.items(
            count = 8,
            contentType = SellerItemPadding(0)
        ) {
            PaddedItemContent(items)
        }
    }
}
