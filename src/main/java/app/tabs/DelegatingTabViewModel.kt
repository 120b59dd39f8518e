package app.tabs

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

/**
 * Tab view model whose paging is delegated to two hooks: onClear drops what was loaded, and runs
 * whenever the pages are cleared before the first page is requested again; onLoad requests the
 * next page, taking the amount already loaded as its offset.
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

    open fun onClear() {
    }

    open fun onLoad() {
    }

    override fun clearPages() {
        super.clearPages()
        onClear()
    }

    override fun loadData() {
        onLoad()
    }
}
