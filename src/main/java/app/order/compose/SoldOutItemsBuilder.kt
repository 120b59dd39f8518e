/*
 * Renders one row of the sold-out grid. The row index picks a chunk of products, and renderRow
 * lays the chunk out across the screen's column count with NumberComparator as the cell content.
 */
package app.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.base.list.ListScrollState
import app.base.ui.ComposeSectionRenderer
import app.compose.lambda.JumpingChanges
import brandi.response.ProductListData

public class SoldOutItemsBuilder(
    val chunks: ArrayList<List<ProductListData.ProductDataBean>>,
    val screen: SoldOutListScreen,
    val columns: Int,
    val actions: ListScrollState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Override
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        composer: Composer,
        f: Int,
    ) {
        var p: Int = f
        // Records whether the row index changed when the caller did not say so.
        if (0x70 and f == 0) {
            p = p or (if (composer.changed(p2)) 32 else 16)
        }

        // The row is skipped only when the masked flags equal 144 and the composer is skipping.
        // Otherwise the chunk at p2 is drawn, and an index past the end of chunks throws.
        if (p and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val list = chunks[p2]

            ComposeSectionRenderer
                .renderRow(
                    null,
                    screen.columnCount,
                    JumpingChanges(composer, 2087188698, NumberComparator(list, p2, screen, columns, actions)),
                    composer,
                    0x180,
                    0x1,
                )
        }
    }
}
