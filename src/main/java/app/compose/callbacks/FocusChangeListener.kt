/*
 * Whenever focus changes, this writes the new focus flag into the shared state. On gaining focus,
 * it also dispatches a scroll to the default search bar key.
 */
package app.compose.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeListener(
    private val searchBarState: ProductListScreen,
    private val focusState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        if (focusState.isFocused) searchBarState.viewModel.dispatch(
            SearchAction.ScrollToItem()
        )
        this.focusState.value = focusState.isFocused
    }
}
