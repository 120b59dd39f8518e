package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.dialog.MultiSourceSupplier
import app.brisavio.DeleteWeatherLocationCoroutine
import app.brisavio.PostWeatherLocationCoroutine
import app.brisavio.PutWeatherLocationCoroutine
import brisavio.RequestType
import app.brisavio.RequestWeathersCoroutine
import app.brisavio.WeatherEditState
import app.store.coupon.WeatherRequestProvider
import app.tabs.TabViewModel
import kotlinx.coroutines.launch

class WeatherLocationEditViewModel(
    val repository: AccountApi
) : TabViewModel() {

    val stateHolder = getState<WeatherEditState>()
    val effectFlow = getEffectFlow<LocationEditEffect>()

    val pageSize: Int = 2
    var isChangedLocation: Boolean = false
        private set

    override fun onLoad() {
        viewModelScope.launch {
            RequestWeathersCoroutine()
        }
    }

    /**
     * Empties the location list. The list is filled again by the request made in onLoad.
     */
    override fun onClear() {
        clearItems(stateHolder.locations)
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is LocationEditEvent.UserAction.LocationCard -> {
                // Tapping a card that is already the default sends no request. Any other card is
                // sent with the flag set to true.
                if (!event.locationData.isDefault) {
                    viewModelScope.launch { PutWeatherLocationCoroutine(event.locationData.locationId, event.locationData.location, true) }
                }
            }

            is LocationEditEvent.LocationAction.LocationSearch -> {
                // Only POST_LOCATION and PUT_LOCATION start a request. Any other type, or null, is
                // ignored.
                when (event.requestType) {
                    RequestType.POST_LOCATION -> {
                        viewModelScope.launch {
                            PostWeatherLocationCoroutine(event.address)
                        }
                    }

                    RequestType.PUT_LOCATION -> {
                        // PUT needs the id of the location being replaced, so it is skipped when
                        // no target is given.
                        event.targetLocationData?.let {
                            viewModelScope.launch {
                                PutWeatherLocationCoroutine(it.locationId, event.address, false)
                            }
                        }
                    }

                    else -> Unit
                }
            }

            is LocationEditEvent.UserAction.LocationEdit -> {
                sendEffect(MultiSourceSupplier(2, event))
            }

            is LocationEditEvent.UserAction.Cancel -> {
                sendEffect(WeatherRequestProvider(1))
            }

            is LocationEditEvent.LocationAction.LocationDelete -> {
                viewModelScope.launch {
                    DeleteWeatherLocationCoroutine(event.locationData)
                }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return WeatherEditState(
            locations = createListState(emptyList())
        )
    }

    /**
     * Returns false for every index.
     */
    override fun isFirstPageIndex(index: Int) = false
    override fun isMainMyPage(): Boolean = true
}
