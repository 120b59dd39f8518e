/*
 * A bound function reference that sends two events, in order, to the screen's view model on
 * invoke. First it sets the bottom sheet type to NONE, then it moves the step to DELIVERY_INFO.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import kotlin.jvm.internal.FunctionReferenceImpl
import app.refund2.BottomSheetType
import app.refund2.Step

class OnDeliveryInfoFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {

        // The with block makes viewModel resolve on the cast screen for both sends.
        with(receiver as ExchangeRefundScreen) {

            viewModel.sendEvent(
                ExchangeRefundAction.InputAction.ChangeBottomSheetType(
                    bottomSheetType = BottomSheetType.NONE
                )
            )

            viewModel.sendEvent(
                ExchangeRefundAction.StepAction.MoveStep(
                    step = Step.DELIVERY_INFO
                )
            )
        }
    }
}
