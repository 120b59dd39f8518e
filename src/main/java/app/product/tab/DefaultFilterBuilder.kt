package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import app.category3.FilterTab

/**
 * The sticky filter header of a today-delivery tab: a FilterTab bound to the list state, with the
 * tab's sort and filter buttons (OrderFilterSection).
 */
internal class DefaultFilterBuilder(
    private val holder: FilterRepositoryHolder,
    private val screen: PagerTodayCategoryScreen,
    private val state: ProductListState,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        FilterTab(
            listState = holder.listState,
            trailingContent = OrderFilterSection(screen, state) as @Composable () -> Unit
        )
    }
}
