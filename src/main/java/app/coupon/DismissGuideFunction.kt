/*
 * Callback that sends GuideDismissed to the host's view model when invoked.
 */
package app.coupon

class DismissGuideFunction(private val receiver: CouponScreenHost) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.sendEvent(CouponUiEvent.CouponIntent.GuideDismissed)
    }
}
