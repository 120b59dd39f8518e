package app.dialog.filter

import app.ui.FilterRepositoryHolder

/** Scrolls the held list state to the section of the product type or category filter. */
internal suspend fun FilterRepositoryHolder.applyFilterType(
    filterAdapter: BottomFilterScreen,
    isProduct: Boolean,
) {
    var store = nudgeOptionFlow

    val repo = NudgeType.ProductType
    val repo2 = NudgeType.Category

    // true selects the product type section, false the category section.
    val pos = filterAdapter.indexOfType(if (isProduct) repo else repo2)

    store.f(pos, 0)
}
