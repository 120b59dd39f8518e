package app.tabs

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

/**
 * A tab view model that leaves everything to TabViewModel: it has no state and no events of its
 * own, and its paging hooks do nothing until a subclass overrides them.
 */
open class DelegatingTabViewModel : TabViewModel() {

    /**
     * A tab without state of its own gets an empty one.
     */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /**
     * A tab without events of its own ignores them.
     */
    override fun onEvent(event: PagerScreenEvent) {
    }
}
