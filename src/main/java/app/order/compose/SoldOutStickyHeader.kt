/*
 * Draws the group header for one product in the sold-out list, keyed by its index and bound to the
 * list's scroll state.
 */
package app.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.base.list.ListScrollState
import brandi.response.ProductListData
import app.util.KeyBuilder

class SoldOutStickyHeader(
    val product: ProductListData.ProductDataBean,
    val index: Int,
    screen: SoldOutListScreen,
    val listScrollState: ListScrollState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // A changed value of 0x10 masks to 0x10, so the header is skipped while the composer is
        // skipping; other flag values redraw it.
        val unchanged = changed and 0x51 == 0x10

        if (unchanged && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val listState = listScrollState.listState
            // The key is built from the index and a fixed label, which ties it to the header's
            // position.
            val key = KeyBuilder.build(index, "SoldOutHeader")
            val flags = ProductListData.ProductDataBean.`$stable` or 0x200
            SoldOutGroupHeader(
                product,
                index,
                listState,
                key,
                composer,
                flags,
            )
        }
    }
}
