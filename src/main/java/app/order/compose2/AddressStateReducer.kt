/*
 * Reducer that ignores its state argument and returns the view model's current ordererInfoState
 * with guestVerificationNumber taken from the action, which must be an
 * OrdererVerificationNumberEvent, or the cast throws.
 */
package app.order.compose2

import app.base.ui.PagerScreenEvent

class AddressStateReducer(
    private val viewModel: OrderComposeViewModel,
    private val action: PagerScreenEvent
) : Function1<OrdererInfoState, OrdererInfoState> {
    override fun invoke(state: OrdererInfoState): OrdererInfoState = viewModel.eventIds.ordererInfoState.getValue(viewModel).copy(
        guestVerificationNumber = (action as OrdererEvent.OrdererInputEvent.OrdererVerificationNumberEvent).verificationNumber
    )
}
