/*
 * Pager view model for the bookmarked-store screen: its initial state is an EditModeState, and
 * SelectTab events are turned into ScrollToPage effects on sideEffects for the screen to animate.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import app.base.ui.PagerScreenEvent
import app.bookmark.ui2.EditMode
import app.bookmark.ui2.EditModeState
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel

class ZenvaTraPagerViewModel : TabViewModel() {
    var currentPage: Int = 0
    val scrollable: Boolean = true

    init {
        // The result of the cast is discarded; it only throws ClassCastException if currentState
        // is not a PagerScreenState.
        currentState as PagerScreenState
    }

    val sideEffects = effect<ZenvaTraPagerEffect>()

    override fun onEvent(event: PagerScreenEvent) {
        when( event ){
            is ZenvaTraPagerEvent.SelectTab -> {
                // A SelectTab event becomes a ScrollToPage effect; all other events are ignored.
                setEffect { ZenvaTraPagerEffect.ScrollToPage(event.page) }
            }

            else -> {}
        }
    }

    override fun createInitialState(): PagerScreenState {
        return EditModeState(
            editMode = createValueState(EditMode())
        )
    }

    fun onTabSelected() {}

    fun onTabReselected() {}
}
