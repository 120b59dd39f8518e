package app.compose.order

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * 자식 View가 포커스를 얻었을 때 focusState에 반영한다.
 */
class FocusChangeListener(private val focusState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusStateObject: FocusState) {
        // When hasFocus is false nothing is written, so an earlier value stays.
        if(focusStateObject.hasFocus)
            focusState.value = focusStateObject.hasFocus
    }
}
