/*
 * Draws one location card in a lazy list and wires its tap, edit and delete callbacks to the edit
 * screen's view model. Taps and edits become LocationEditEvent user actions sent through
 * viewModel.viewModel. A delete first opens a two-button confirm dialog, and the dialog's result
 * goes to a SpecialPriceCallback built from 1, the location and the screen.
 */
package app.brisavio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.shop.discount.SpecialPriceCallback
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditScreen
import brandi.response.LocationData
import org.json.JSONObject
import ui.compose.showWeatherDetail

class LocationItemContent(
    private val items: List<LocationData>,
    private val viewModel: WeatherLocationEditScreen,
    private val isEditing: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, locationIndex: Int) {
        // locationIndex must lie within items, or this lookup throws.
        val data = items[locationIndex]

        // The list index is passed as the rank, and only a default location shows the current
        // date.
        showWeatherDetail(rank = locationIndex,
            showDateNow = data.isDefault,
            weatherItem = data,
            isEditMode = isEditing,
            onClickSomething = {
                viewModel.viewModel.sendEvent(LocationEditEvent.UserAction.LocationCard(it))
            },
            onDelete = {
                JSONObject().put("날씨기준여부", it.isDefault)
                DialogEvent.GoToTwoButtonDialogEvent(
                    DialogBuilder.ConfirmDialogParams(
                        title = "선택한 지역을 삭제하시겠어요?",
                        cancelText = "취소",
                        confirmText = "삭제",
                    ), { result -> SpecialPriceCallback(1, it, viewModel).invoke(result) }
                ).dispatch()
            },
            onEdit = {
                JSONObject().put("날씨기준여부", it.isDefault)
                viewModel.viewModel.sendEvent(LocationEditEvent.UserAction.LocationEdit(it))
            })
    }
}
