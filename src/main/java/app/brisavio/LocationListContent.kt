package app.brisavio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditScreen
import brandi.response.LocationData
import ui.compose.AddLocationButton

class LocationListContent(
    private val locations: List<LocationData>,
    private val viewModel: WeatherLocationEditScreen
) {
    @Composable
    operator fun invoke(parentScope: LazyItemScope) {
        // Passes the current count, the view model's page size and 0; a click sends
        // UserAction.Cancel.
        AddLocationButton(locations.size, viewModel.viewModel.pageSize, 0) {
            viewModel.viewModel.sendEvent(LocationEditEvent.UserAction.Cancel)
        }

    }
}
