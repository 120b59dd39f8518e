/*
 * Draws the edit list's header from the selected count and the total product count, with
 * SoldOutResult and ProductSelection actions bound to the screen.
 */
package app.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.action.SoldOutResult
import brandi.response.ProductListData
import app.selection.ProductSelection

class SoldOutHeaderContent(
    val productSet: HashSet<String>,
    val modifiedProducts: List<ProductListData.ProductDataBean>,
    val screen: SoldOutEditScreen,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 16, 16 and 0x51 is 16, so f2 is false and the header is skipped if the
        // composer is skipping; changed = 0 redraws it.
        val f2 = changed and 0x51 != 16

        if (!f2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SoldOutHeader(
                productSet.size,
                modifiedProducts.size,
                SoldOutResult(2, screen),
                ProductSelection(2, screen),
                composer,
                0,
            )
        }
    }
}
