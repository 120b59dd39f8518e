package app.dialog.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class TitleClickLambda(
    private val `$context`: CoroutineScope,
    private val `$node`: SoftwareKeyboardController,
    private val `$cancellation`: FocusManager,
    private val `$container`: BottomFilterScreen
) : Function1<NudgeType, Unit> {
    /**
     * Every tap launches a new coroutine in the given scope, carrying the tapped section type and
     * a null last argument.
     */
    override fun invoke(it: NudgeType) {
        `$context`.launch(
            block = BottomFilterScreen.DelayedSelectAction(`$node`, `$cancellation`, `$container`, it, null)
        )
    }
}
