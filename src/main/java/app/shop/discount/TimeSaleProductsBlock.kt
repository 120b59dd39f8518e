package app.shop.discount

import app.base.ui.showContentBox
import app.base.list.FilterRepositoryHolder
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Renders one row of up to two products inside a content box.
 */
class TimeSaleProductsBlock(
    private val productItems: ArrayList<List<ProductListData.ProductDataBean>>,
    private val screen: SpecialPriceScreen,
    private val callbacks: FilterRepositoryHolder
): Function4<LazyItemScope, Int, Composer, Int, Any> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, i2: Int): Any {
        // Collect which inputs changed, then skip when nothing did
        var changed = i2
        // An input is checked only when its bits in i2 are zero. Otherwise the caller's bits are
        // kept as given.
        if ((i2 and 0xe) == 0) {
            changed = (if (composer.changed(lazyItemScope)) 4 else 2) or i2
        }
        if ((i2 and 0x70) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        if ((changed and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must be a valid row of productItems.
            val productItem = productItems.get(index)
            composer.startReplaceableGroup(1520369190)
            showContentBox(
                null, 0,
                composableLambda(composer, 1200389045, true, DiscountItemsContent(productItem, index, screen, callbacks)),
                composer, 384, 3
            )
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
