package app.base.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ScreenStartEffect(
    private val stateHolder: ScreenHost?,
    private val screen: BaseComposeScreen
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The screen is marked selected only when no ScreenHost is given. Disposing the effect does
     * nothing.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (stateHolder == null) {
            screen.navigator.sendCommonEvent(PagerScreenSelection.PagerScreenSelected(true))
        }
        return NoOpCallback()
    }
}
