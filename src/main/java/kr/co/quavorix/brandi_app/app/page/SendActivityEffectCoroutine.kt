/*
 * Logs the given NavEvent at debug level, then emits it into viewModel.activityEffectFlow when the
 * object is invoked.
 */
package kr.co.quavorix.brandi_app.app.page

import logging.AppLogger

class SendActivityEffectCoroutine(
    private val effect: NavEvent,
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        AppLogger.d("activityViewModel.activityEffectFlow > refreshScreen effect $effect")
        viewModel.activityEffectFlow.emit(effect)
    }
}
