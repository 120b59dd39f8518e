/*
 * After a one-second delay, emits an effect that scrolls to the category index.
 */
package app.category2

import kotlinx.coroutines.delay

suspend fun PagerBestViewModel.scrollCategoryToCenter(categoryIndex: Int) {
    delay(1000)
    sendEffect { CategoryCenterAction.ScrollToCategory(categoryIndex) }
}
