/*
 * Invoking this action sends a navigate event through the receiver's navigator.
 */
package app.base.ui

class ReceiverCallAction(private val receiver: BaseComposeScreen) : Function0<Unit> {

    override operator fun invoke() {
        receiver.navigator.sendEvent(ScreenEvent.NavigateEvent)
    }
}
