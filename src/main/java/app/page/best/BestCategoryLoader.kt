/*
 * Runs as a coroutine block that reads the root category list. When the list has fewer than three
 * entries, it selects the first as the root category and makes tab 0 visible.
 */
package app.page.best

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope

class BestCategoryLoader(val screen: BestComposeViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.navigator.categoryStore.rootCategoryList.get(screen).also { list ->
            Logger.d("LaunchedEffect rootCategoryList : $list")
            if (list.size < 3) {
                // With an empty list, first() throws NoSuchElementException.
                val categoryData = list.first()
                screen.navigator.sendEvent(BestIntent.Action.ChangeRootCategory(categoryData))
                screen.navigator.sendEvent(BestIntent.Action.VisibleRootCategoryTab(0))
            }
        }
    }
}
