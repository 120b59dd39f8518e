/*
 * Callback that re-runs the screen's onResumed when invoked.
 */
package app.base.ui

class ScreenRefreshRef(private val navigator: BaseComposeScreen) : () -> Unit {
    override fun invoke() {
        navigator.onResumed()
    }
}
