package app.brisavio

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel

class PutWeatherLocationCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
    private val weatherLocationId: String,
    private val newLocationName: String,
    private val shouldNotify: Boolean,
) {
    /**
     * Same handling as the post call; shouldNotify is sent as isNotification. An error leaves
     * isChangedLocation untouched.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            owner.putWeatherLocation(
                weatherLocationId = weatherLocationId,
                weatherLocationName = newLocationName,
                isNotification = shouldNotify,
            ).filteredFlow()
                .catchFlow().collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // The flag is set before onSuccess, so onSuccess already sees the
                            // change.
                            viewModel.isChangedLocation = true
                            viewModel.onSuccess()
                        }

                        is Result.Error -> {
                            viewModel.handleError(result, null)
                        }
                    }
                }
        }
    }
}
