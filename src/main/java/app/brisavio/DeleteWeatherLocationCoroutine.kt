/*
 * Deletes one saved location by id and reacts to the result: run pipes the repository's delete
 * flow through filteredFlow and handleFlowErrors, then collects it with the nested collector,
 * which either reloads the weathers or hands errors to handleServerData.
 */
package app.brisavio

import app.base.ui.BaseViewModel
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import brandi.response.LocationData
import kotlinx.coroutines.flow.collectLatest

class DeleteWeatherLocationCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
    private val location: LocationData
) {
    suspend fun run() {
        viewModel.repository.deleteLocation(location.locationId)
            .let { viewModel.filteredFlow(it) }
            .let { BaseViewModel.handleFlowErrors(it, viewModel) }
            .collectLatest(DeleteWeatherResultCollector(viewModel))
    }

    class DeleteWeatherResultCollector(private val viewModel: WeatherLocationEditViewModel) :
        suspend (Result<*>) -> Unit {
        override suspend fun invoke(value: Result<*>) {
            when (value) {
                is Result.Success -> {
                    viewModel.isChangedLocation = true
                    viewModel.requestGetWeathers()
                }
                is Result.Error -> viewModel.handleServerData(value, null)
            }
        }
    }
}
