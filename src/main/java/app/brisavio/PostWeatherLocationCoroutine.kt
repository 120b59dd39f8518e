package app.brisavio

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel

class PostWeatherLocationCoroutine(
    private val viewModel: WeatherLocationEditViewModel,
    private val weatherLocationName: String,
) {
    /**
     * Posts the name once. Success marks the location as changed; an error goes to handleError and
     * leaves isChangedLocation untouched.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            owner.postWeatherLocation(weatherLocationName = weatherLocationName).filteredFlow()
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
