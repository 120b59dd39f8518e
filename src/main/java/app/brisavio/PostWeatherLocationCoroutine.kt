/*
 * Posts a weather location name through the view model's repository. It collects each result: a
 * success marks the location as changed and reloads weathers, and an error goes to handleError.
 */
package app.brisavio

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel

class PostWeatherLocationCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
    private val weatherLocationName: String,
) {
    suspend operator fun invoke() {
        // Within this with-block, repository, filteredFlow and catchFlow resolve against the view
        // model.
        with(viewModel) {
            // collect suspends until the flow completes, so invoke returns only after every
            // emitted result is handled.
            repository.postWeatherLocation(weatherLocationName).filteredFlow()
                .catchFlow().collect { result ->
                    when (result) {
                        is Result.Success -> {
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
