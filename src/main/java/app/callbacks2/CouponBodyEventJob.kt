/*
 * Routes the view model's effects flow to CouponBodyEventHandler until collection ends.
 */
package app.callbacks2

internal class CouponBodyEventJob(private val presenter: CouponDetailContent) {
  suspend fun run() {
    presenter.viewModel.effects.collect(CouponBodyEventHandler())
  }
}
