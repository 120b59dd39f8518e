package app.dialog.filter

import app.base.list.FilterRepositoryHolder

internal suspend fun FilterCoroutine(`$this$run`: FilterRepositoryHolder, production: BottomFilterScreen) {
    // The target index comes from the screen's own section order, with 0 as the second argument.
    `$this$run`.listState.scrollToItem(production.indexOfType(NudgeType.ProductType), 0)
}
