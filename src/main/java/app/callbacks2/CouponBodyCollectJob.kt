/*
 * Collects the screen's events into a CouponBodyStateCollector; run suspends while collection
 * lasts.
 */
package app.callbacks2

import kr.co.quavorix.brandi_app.app.page.MainViewModel

internal class CouponBodyCollectJob(private val screen: MainViewModel, private val presenter: CouponDetailContent) {
  suspend fun run() {
    screen.events.collect(CouponBodyStateCollector(presenter))
  }
}
