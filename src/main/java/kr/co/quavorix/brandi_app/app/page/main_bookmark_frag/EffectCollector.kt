/*
 * Collects the view model's effect stream until the calling coroutine is cancelled and turns each
 * effect into an app-wide UI or dialog event. Toasts and GNB visibility are posted as UI events. A
 * folder edit opens the folder editor bottom dialog, whose result goes to a BookmarkMultiAction
 * built from the effect and screen.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import analytics.payback.NavItem
import app.bookmark.main.BookmarkMultiAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.navigation.DialogEvent
import app.navigation.UiEvent

class EffectCollector(
    private val screen: MainBookmarkScreen
) {
    /**
     * Suspends for as long as the event bus keeps emitting.
     */
    suspend operator fun invoke() {
        screen.viewModel.eventBus.onEach { effect ->
            when (effect) {
                is MainBookmarkEffect.ShowToast -> {
                    UiEvent.ShowToastEvent(effect.message).postEvent()
                }

                is MainBookmarkEffect.EditFolder -> {
                    DialogEvent.GoToFolderEditorBottomDialogEvent(
                        folderEditorType = effect.folderEditorType,
                        beforeTrackerType = NavItem.Wishlist,
                        resultListener = { BookmarkMultiAction(0, effect, screen)(it) },
                    ).dispatch()
                }

                is MainBookmarkEffect.SetVisibilityGNB -> {
                    UiEvent.SetVisibilityGNB(effect.isVisible).postEvent()
                }

            }
        }.collect()
    }
}
