/*
 * Loads the saved locations and writes them into the view model's paged list state. run pipes
 * getLocations through catchFlow and filteredFlow into the nested collector, which stops loading,
 * sorts the list and passes it to updateList inside a MixedStateMapper. Errors go to
 * handleServerData.
 */
package app.brisavio

import app.model.Result
import app.event.MixedStateMapper
import brandi.response.LocationData
import brandi.response.WeatherLocationData
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import kotlinx.coroutines.flow.collectLatest

class RequestWeathersCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
) {
    suspend fun run() {
        viewModel.repository.getLocations()
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest(RequestWeathersResultCollector(viewModel))
    }


    class RequestWeathersResultCollector(private val viewModel: WeatherLocationEditViewModel) :
        suspend (Result<WeatherLocationData>) -> Unit {
        override suspend fun invoke(value: Result<WeatherLocationData>) {
            when (value) {
                is Result.Success -> {
                    viewModel.setLoading(false)
                    // A null payload or a null list skips the update, but loading has already been
                    // turned off.
                    value.data
                        ?.data
                        ?.sortedWith(LocationOrderComparator())
                        ?.let {
                            viewModel.updateList(
                                viewModel.stateHolder.locations,
                                MixedStateMapper(
                                    4,
                                    it
                                )
                            )
                        }
                }
                is Result.Error -> viewModel.handleServerData(value, null)
            }
        }

        class LocationOrderComparator : Comparator<LocationData> {
            override fun compare(a: LocationData, b: LocationData) =
                compareValues(b.isDefault, a.isDefault)
        }
    }
}
