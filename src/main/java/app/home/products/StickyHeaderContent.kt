package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.category3.FilterTab
import app.base.list.FilterRepositoryHolder

internal class StickyHeaderContent(
    private val scope: FilterRepositoryHolder,
    private val state: FilterMenu,
    private val colors: HomeState,
) : Func3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The item scope, composer and changed flags are unused. The header is a FilterTab bound to
     * the holder's list state.
     */
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        FilterTab(
            listState = scope.listState,
            content = CouponScreenHost(state, colors)
        )
    }
}
