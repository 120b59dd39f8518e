/*
 * Callback for a screen that does nothing when invoked.
 */
package app.base.ui

class ScreenNoopRef(private val navigator: BaseComposeScreen) : () -> Unit {
    override fun invoke() {
    }
}
