package app.base.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launched so non-suspending code can emit. An effect with no active collector is lost.
 */
internal fun PagedComposeViewModel.pagedSendEffect(effect: PagedEffect) {
    viewModelScope.launch {
        pagedEffectFlow.emit(effect)
    }
}
