package app.tabs

import app.base.ui.PagedComposeViewModel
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
     * Hooks for the tab's page being shown or hidden; they do nothing unless a subclass overrides
     * them.
     */
    open fun onShowPage() {
    }

    open fun onHidePage() {
    }
}
