/*
 * Draws one row of the trash list. The entry at an index is cast to a list of product beans and
 * drawn by ProductListComposable. This happens inside a content box using the screen's column
 * count, which TrashScreen fixes at 3.
 */
package app.product.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import app.base.list.FilterRepositoryHolder
import androidx.compose.runtime.currentComposer
import brandi.response.ProductListData

class TrashListItemContent(private val items: ArrayList<Any>, private val screen: TrashScreen, private val theme: FilterRepositoryHolder) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An entry that is not a List throws ClassCastException here.
        val list = items[index] as List<ProductListData.ProductDataBean>
        showContentBox(
            columns = screen.pageCount,
            content = { ProductListComposable(list, index, screen, theme).invoke(currentComposer, 0) }
        )
    }
}
