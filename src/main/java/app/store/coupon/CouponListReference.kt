/*
 * When invoked, sends NavigateBack to the screen's view model.
 */
package app.store.coupon

class CouponListReference(
    private val receiver: CouponScreen,
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.onEvent(CouponSideEffect.CouponNavigation.NavigateBack)
    }
}
