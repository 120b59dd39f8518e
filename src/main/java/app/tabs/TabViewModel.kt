package app.tabs

import app.base.ui.PagedComposeViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.disposable.DisposableContainer

/**
 * View model of a tab screen hosted by app.base2.BaseFragment. Rx subscriptions go into
 * disposables, which the fragment clears in onDestroy.
 *
 * Paging is delegated to two hooks: onClear drops what was loaded, and runs whenever the pages are
 * cleared before the first page is requested again; onLoad requests the next page, taking the
 * amount already loaded as its offset.
 */
abstract class TabViewModel : PagedComposeViewModel() {
    @JvmField
    val disposables = DisposableContainer()

    /**
     * Asks the fragment hosting this view model's tabs to switch tab: the SwitchTab is posted to
     * tabEvents, which the fragment's pager adapter observes. View models that pick the tab from the
     * request's filter override it.
     */
    open fun postTab(switchTab: SwitchTab) {
        tabEvents.postValue(switchTab)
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

    /**
     * A tab with no screen state of its own keeps an empty state and ignores screen events;
     * screens with state override both.
     */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {
    }

    // Hooks for a screen shown as a sheet or dialog: when it starts and when it is dismissed.
    open fun onStart() {
    }

    open fun onDismiss() {
    }

    /**
     * Hooks for the tab's page being shown or hidden; they do nothing unless a subclass overrides
     * them.
     */
    open fun onShowPage() {
    }

    open fun onHidePage() {
    }
}
