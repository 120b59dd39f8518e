package app.product.tab

import app.base.ui.ScreenHost
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.CategoryData
import app.ui.pager.PagerScope

/**
 * Same flow as FirstCategoryItemContent, but the row also receives pageIndex.
 */
internal class SecondCategoryItemContent(
        private val items: ArrayList<List<CategoryData>>,
        private val host: ScreenHost,
        private val state: State,
        private val pageIndex: Int,
        private val selectedIndex: Int,
        private val scope: PagerScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(args: LazyItemScope, index: Int) {
        val categoryList = items[index]
        showContentBox(
            content = SecondCategoryRowContent(categoryList, host, state, pageIndex, selectedIndex, index, scope)
        )
    }
}
