/*
 * Waits one second, then submits an index scroll to position.
 */
package app.page.best

import kotlinx.coroutines.delay

suspend fun BestComposeViewModel.categoryCenterScroll(position: Int) {
    delay(1000)
    submitScrollCommand { ScrollCommand.IndexScroll(position) }
}
