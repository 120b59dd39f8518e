/*
 * Updates an existing weather location by id with a new name and a notify flag. On each success it
 * marks the location as changed and reloads weathers; on each error it calls handleError.
 */
package app.brisavio

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel

class PutWeatherLocationCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
    private val weatherLocationId: String,
    private val newLocationName: String,
    private val shouldNotify: Boolean,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // The arguments go in the order id, new name, notify flag, matching
            // putWeatherLocation's parameter order.
            repository.putWeatherLocation(
                weatherLocationId,
                newLocationName,
                shouldNotify,
            ).filteredFlow()
                .catchFlow().collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // The changed flag is set before the reload is requested, so the view
                            // model already reports the change when weathers are requested again.
                            viewModel.isChangedLocation = true
                            viewModel.requestGetWeathers()
                        }

                        is Result.Error -> {
                            viewModel.handleError(result, null)
                        }
                    }
                }
        }
    }
}
