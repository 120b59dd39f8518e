package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import app.base.ui.BaseMviViewModel
import app.base.ui.ScreenEvent
import app.bookmark.ui2.EditMode
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel

class ZenvaTraPagerViewModel : BaseMviViewModel(), TabViewModel {
    override var currentPage: Int = 0
    override val scrollable: Boolean = true

    init {
        // Throws ClassCastException at construction unless the state is a PagerScreenState.
        currentState as PagerScreenState
    }

    val sideEffects = createSideEffects()

    override fun onEvent(event: ScreenEvent) {
        when( event ){
            is PagerScreenEvent.Action -> {
                // A pager Action becomes a ScrollToPage effect; all other events are ignored.
                setEffect { ZenvaTraPagerEffect.ScrollToPage(event.page) }
            }

            else -> {}
        }
    }

    override fun createInitialState(): PagerScreenState {
        // Each view model starts with a new EditMode.
        return PagerScreenState(
            state = createState(EditMode())
        )
    }

    override fun onTabSelected() {}

    override fun onTabReselected() {}
}
