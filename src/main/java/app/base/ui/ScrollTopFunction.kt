/*
 * Adapts the screen's onClickScrollTop into a no-argument callback.
 */
package app.base.ui

class ScrollTopFunction(private val receiver: IncParentsPagerScreen)  : Function0<Unit> {
    override fun invoke() {
        receiver.onClickScrollTop()
    }
}
