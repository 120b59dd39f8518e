package app.home.products

import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import rx.functions.fn.o_2
import androidx.compose.runtime.internal.composableLambda

/**
 * Content for one productList row, where each row is itself a list of products.
 */
internal class ProductListRowContent(
    private val items: ArrayList<*>,
    private val viewModel: OverseaCategoryPage,
    private val callbacks: FilterRepositoryHolder
) : o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val rowIndex = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // If changed holds no itemScope bits in 0xe, composer.G supplies them: 4 when true, 2 when
        // false.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // rowIndex bits in 0x70 are filled the same way: 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(rowIndex)) 32 else 16)
        }
        // 146 is 128 + 16 + 2, so itemScope giving 2 and rowIndex giving 16 reach composer.skipToGroupEnd()
        // when composer.skipping is true.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast checks only that the row is a List; wrong element types fail later, where
            // they are used.
            val rowItems = items[rowIndex] as List<ProductListData.DataBean>
            // Paired with composer.endReplaceableGroup() on this same branch.
            composer.startReplaceableGroup(-2023110756)
            showContentBox(
                null,
                0,
                composableLambda(composer, 646366667, true, ProductList(
                        rowItems,
                        viewModel,
                        rowIndex,
                        callbacks
                    )),
                composer,
                384,
                3
            )
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
