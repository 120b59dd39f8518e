package app.compose.callbacks

import app.callbacks3.FilterCategory

/**
 * Accepts any FilterCategory, Bookmarked included, and never dispatches an action.
 */
class IgnoreFilterMenuSelection : Function1<FilterCategory, Unit> {
    override fun invoke(useFilterMenu: FilterCategory) {
        // Menu selection has no effect here.
    }
}
