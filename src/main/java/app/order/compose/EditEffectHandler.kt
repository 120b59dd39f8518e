/*
 * Turns each effect from the edit view model into an app-wide posted event: a toast effect posts a
 * toast event with its message, and a bookmark-change effect posts a bookmark database event.
 */
package app.order.compose

import app.navigation.BookmarkEvent
import app.navigation.UiEvent
import app.data.mapper.toProductTableFromDetail

class EditEffectHandler(
    val screen: SoldOutEditComposeScreen,
) : suspend (ProductEvent) -> Unit {
    @Override
    override suspend fun invoke(p1: ProductEvent) {
        when (p1) {
            is ProductEvent.ShowToast -> {
                UiEvent.ShowToastEvent(
                    p1.message,
                ).postEvent()
            }
            is ProductEvent.ChangeProductBookmark -> {
                // Each product is converted with toProductTableFromDetail before the event is
                // posted.
                BookmarkEvent
                    .ChangeProductListBookmarkDBEvent(
                        p1.productDataTableList.map { it.toProductTableFromDetail() },
                        false,
                    ).postEvent()
            }
        }
    }
}
