/*
 * Renders one row of the sold-out edit list. It looks up the product at the row index, checks its
 * id against the selected set, and draws a ProductCheckRow whose toggle goes through
 * SelectedProductSetFunction.
 */
package app.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import brandi.response.ProductListData

class SelectedProductItemContent(
    val selectedSet: HashSet<String>,
    val modifiedProducts: List<ProductListData.ProductDataBean>,
    val screen: SoldOutEditComposeScreen,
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

        // For example, caller flags of 0 and an unchanged index give p = 16, and 16 and 0x2d1 is
        // 16, not 144, so the row is drawn.
        if (p and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val product = modifiedProducts[p2]
            val id = modifiedProducts[p2].id

            ProductCheckRow(
                product,
                selectedSet.contains(id),
                SelectedProductSetFunction(screen),
                composer,
                ProductListData.ProductDataBean.`$stable`,
            )
        }
    }
}
