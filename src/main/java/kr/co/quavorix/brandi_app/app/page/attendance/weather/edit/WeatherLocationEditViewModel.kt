/*
 * Manages the list of weather locations on the edit page. Loading and each call to
 * requestGetWeathers run the same RequestWeathersCoroutine, and clearing empties the list. Screen
 * events start coroutines that post, put or delete a location, or that emit effects on
 * locationEditEffectFlow. That flow has no replay, so an effect emitted while nothing collects is
 * lost. The fragment reads isChangedLocation when back is pressed.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.dialog.MultiSourceSupplier
import app.brisavio.DeleteWeatherLocationCoroutine
import app.brisavio.PostWeatherLocationCoroutine
import app.brisavio.PutWeatherLocationCoroutine
import app.brisavio.RequestType
import app.brisavio.RequestWeathersCoroutine
import app.brisavio.WeatherEditState
import app.store.coupon.WeatherRequestProvider
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class WeatherLocationEditViewModel(
    val repository: AccountApi
) : TabViewModel() {

    val stateHolder = getState<WeatherEditState>()
    private val emitter = MutableSharedFlow<LocationEditEffect>()
    val locationEditEffectFlow: SharedFlow<LocationEditEffect> = emitter

    val pageSize: Int = 2
    var isChangedLocation: Boolean = false

    override fun onLoad() {
        viewModelScope.launch {
            // This is the same request as requestGetWeathers, and it runs on each onLoad call.
            RequestWeathersCoroutine(this@WeatherLocationEditViewModel).run()
        }
    }

    /**
     * Empties the location list. The list is filled again by the request made in onLoad.
     */
    override fun onClear() {
        stateHolder.locations.clearItems()
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is LocationEditEvent.UserAction.LocationCard -> {
                // A card already marked default sends nothing. Any other card sends a put with its
                // own id and location and true as the last argument.
                if (!event.locationData.isDefault) {
                    viewModelScope.launch { PutWeatherLocationCoroutine(this@WeatherLocationEditViewModel, event.locationData.locationId, event.locationData.location, true)() }
                }
            }

            is LocationEditEvent.LocationAction.LocationSearch -> {
                // Only ADD (POST) and EDIT (PUT) start a request. Any other type, or null, is
                // ignored.
                when (event.requestType) {
                    RequestType.ADD -> {
                        viewModelScope.launch {
                            PostWeatherLocationCoroutine(this@WeatherLocationEditViewModel, event.address)()
                        }
                    }

                    RequestType.EDIT -> {
                        // Without targetLocationData the edit is dropped, since the put needs that
                        // location's id; the put sends that id with the searched address and
                        // false.
                        event.targetLocationData?.let {
                            viewModelScope.launch {
                                PutWeatherLocationCoroutine(this@WeatherLocationEditViewModel, it.locationId, event.address, false)()
                            }
                        }
                    }

                    else -> Unit
                }
            }

            is LocationEditEvent.UserAction.LocationEdit -> {
                // The emit runs in a new coroutine, so onEvent returns before any collector sees
                // the effect.
                viewModelScope.launch { emitter.emit(MultiSourceSupplier(2, event).invoke() as LocationEditEffect) }
            }

            is LocationEditEvent.UserAction.Cancel -> {
                viewModelScope.launch { emitter.emit(WeatherRequestProvider(1).invoke() as LocationEditEffect) }
            }

            is LocationEditEvent.LocationAction.LocationDelete -> {
                viewModelScope.launch {
                    // The whole LocationData is passed, not just its id.
                    DeleteWeatherLocationCoroutine(this@WeatherLocationEditViewModel, event.locationData).run()
                }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return WeatherEditState(
            locations = createListState(emptyList())
        )
    }

    override fun isFirstPageIndex(index: Int) = false
    override fun isMainMyPage(): Boolean = true

    /** Reloads the location list, as onLoad does; after an add, edit or delete succeeds. */
    fun requestGetWeathers() {
        viewModelScope.launch {
            RequestWeathersCoroutine(this@WeatherLocationEditViewModel).run()
        }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
