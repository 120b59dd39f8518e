/*
 * Turns Search events from the address page into LocationEffect values on a shared flow that the
 * fragment collects. It keeps no screen state: the initial state is an empty object, and load and
 * clear do nothing.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import app.weather.search.SearchResultFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LocationSearchViewModel : TabViewModel() {
    fun isPagingEnabled(): Boolean = true

    private val emitter = MutableSharedFlow<LocationEffect>()

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    val locationEffectFlow: SharedFlow<LocationEffect> = emitter

    override fun onLoad() {}

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is LocationEvent.Search -> {
                // Keep only the first three words of the address
                val data = event.address.split(" ")
                // For example, "A B C D" becomes "A B C". An address with three or fewer words
                // passes whole, and an empty address yields an empty query.
                val query = data.take(3).joinToString(" ")
                // With default settings the flow has no replay or buffer, so emit waits for active
                // collectors and the effect is dropped when none are collecting.
                viewModelScope.launch { emitter.emit(SearchResultFactory(event, query).invoke()) }
            }
        }
    }

    override fun onClear() {}
}
