/*
 * Reducer returning the view model's current ordererInfoState with ordererName from the action;
 * any action other than OrdererNameEvent makes the cast throw.
 */
package app.order.compose2

import app.base.ui.PagerScreenEvent

class PaymentStateReducer(val viewModel: OrderComposeViewModel, private val action: PagerScreenEvent) :
    Function1<OrdererInfoState, OrdererInfoState> {
    override fun invoke(state: OrdererInfoState): OrdererInfoState = viewModel.eventIds.ordererInfoState.getValue(viewModel).copy(ordererName = (action as OrdererEvent.OrdererInputEvent.OrdererNameEvent).name)
}
