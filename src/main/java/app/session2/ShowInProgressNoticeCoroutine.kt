/*
 * Reacts to splash effects: for a seller that is not active it posts a reload event and then a
 * toast with a fixed message; any other effect does nothing.
 */
package app.session2

import app.navigation.UiEvent

class ShowInProgressNoticeCoroutine : suspend (PbSplashEffect) -> Unit {
    override suspend fun invoke(effect: PbSplashEffect) {
        when (effect) {
            is PbSplashEffect.NotActiveSeller -> {
                UiEvent.ReloadEvent.postEvent()
                UiEvent.ShowToastEvent(
                    "\ud604\uc7ac \uc9c4\ud589\uc911\uc778 \ud398\uc774\ubc31\uc140\ub7ec\uac00 \uc544\ub2c8\uc608\uc694.",
                    "",
                    null
                ).postEvent()
            }
        }
    }
}
