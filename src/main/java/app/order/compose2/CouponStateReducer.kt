/*
 * Reducer returning the view model's current ordererInfoState with ordererPhoneNumber from the
 * action; any action other than OrdererPhoneNumberEvent makes the cast throw.
 */
package app.order.compose2

import app.base.ui.PagerScreenEvent

class CouponStateReducer(val viewModel: OrderComposeViewModel, private val action: PagerScreenEvent) :
    Function1<OrdererInfoState, OrdererInfoState> {
    override fun invoke(state: OrdererInfoState): OrdererInfoState = viewModel.eventIds.ordererInfoState.getValue(viewModel).copy(ordererPhoneNumber = (action as OrdererEvent.OrdererInputEvent.OrdererPhoneNumberEvent).phoneNumber)
}
