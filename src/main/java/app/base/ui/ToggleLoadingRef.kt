/*
 * When isMainMyPage() is true, sends LogoutEvent; otherwise marks the view model visible, then
 * refreshes it.
 */
package app.base.ui

class ToggleLoadingRef(private val navigator: BaseComposeScreen) : () -> Unit {
    override fun invoke() {
        val viewModel = navigator.viewModel
        if (viewModel.isMainMyPage()) {
            viewModel.sendPagedEvent(ScreenEvent.LogoutEvent)
        } else {
            viewModel.onVisibilityChanged(true)
            viewModel.onRefresh()
        }
    }
}
