package app.tabs

import app.base.ui.PagedComposeViewModel
import app.disposable.DisposableContainer

/**
 * View model of a tab screen hosted by app.base2.BaseFragment. Rx subscriptions go into
 * disposables, which the fragment clears in onDestroy.
 */
abstract class TabViewModel : PagedComposeViewModel() {
    @JvmField
    val disposables = DisposableContainer()
}
