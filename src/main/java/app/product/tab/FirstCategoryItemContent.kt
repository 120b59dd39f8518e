package app.product.tab

import app.base.ui.ScreenHost
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.CategoryData
import app.ui.pager.PagerScope

/**
 * Renders the first-category row at index. items[index] throws if the list is shorter than the
 * lazy item count.
 */
internal class FirstCategoryItemContent(
        private val items: ArrayList<List<CategoryData>>,
        private val host: ScreenHost,
        private val state: State,
        private val selectedIndex: Int,
        private val scope: PagerScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(args: LazyItemScope, index: Int) {
        val categoryList = items[index]
        showContentBox(
            content = FirstCategoryRowContent(categoryList, host, state, selectedIndex, index, scope)
        )
    }
}
