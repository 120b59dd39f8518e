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
        // Passes the current count and the view model's page size; a click sends
        // UserAction.Cancel, which opens the location search to add one.
        AddLocationButton(locations.size, viewModel.viewModel.pageSize) {
            viewModel.viewModel.sendEvent(LocationEditEvent.UserAction.Cancel)
        }

    }
}
