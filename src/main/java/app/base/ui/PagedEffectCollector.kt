package app.base.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launched so non-suspending code can emit. An effect with no active collector is lost.
 */
internal fun PagedComposeViewModel.pagedSendEffect(effect: PagedEffect) {
    // The same flow as sendEffect, so screens collecting effectFlow see both.
    sendEffect(effect)
}
