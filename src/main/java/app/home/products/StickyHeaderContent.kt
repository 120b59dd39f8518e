package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.FilterTab
import app.base.list.FilterRepositoryHolder

internal class StickyHeaderContent(
    private val lazyState: FilterRepositoryHolder,
    private val state: OverseaCategoryPage,
    private val colors: State,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The item scope is unused. The header is a FilterTab bound to
     * the holder's list state, with the page's order and option filter buttons.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        FilterTab(
            listState = lazyState.listState,
            trailingContent = ProductFilterBar(state, colors) as @Composable () -> Unit
        )
    }
}
