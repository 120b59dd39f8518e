/*
 * Waits delay seconds, then sends ReviewLoadedEvent on the view model's event channel.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

internal suspend fun newProductTimerCoroutine(delay: Long, vm: ProductOptionViewModel) {
    kotlinx.coroutines.delay(delay * 1000)
    vm.eventChannel.send(ProductOptionViewModel.ReviewEvent.ReviewLoadedEvent)
}
