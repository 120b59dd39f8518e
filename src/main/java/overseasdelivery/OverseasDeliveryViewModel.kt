package overseasdelivery

import androidx.lifecycle.SavedStateHandle
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel

/**
 * Overseas delivery guide. The guide is static text; the view model only carries the saved state
 * handle that AppModules passes in, so the screen can read its navigation arguments.
 */
class OverseasDeliveryViewModel(
    val savedStateHandle: SavedStateHandle,
) : TabViewModel() {

    /** The guide shows fixed content, so the screen state holds nothing. */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen sends no events of its own. */
    override fun onEvent(event: PagerScreenEvent) {
    }
}
