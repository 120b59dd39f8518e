package app.order.compose

import app.navigation.BookmarkEvent
import app.navigation.UiEvent

class EditEffectHandler(
    val screen: SoldOutEditScreen,
) : suspend (SoldOutEditEffect) -> Unit {
    @Override
    override suspend fun invoke(p1: SoldOutEditEffect) {
        // A toast effect becomes a UI event. A bookmark effect posts the changed products with
        // false so other lists can update their bookmark marks.
        when (p1) {
            is SoldOutEditEffect.ShowToast -> {
                UiEvent.ShowToastEvent(
                    p1.message,
                ).postEvent()
            }
            is SoldOutEditEffect.ChangeProductBookmark -> {
                BookmarkEvent
                    .ChangeProductListBookmarkEvent(
                        p1.productDataTableList,
                        false,
                    ).postEvent()

                p1.productDataTableList.map { it.toTrackingData() }
            }
        }
    }
}
