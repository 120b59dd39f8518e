package kr.co.quavorix.brandi_app.app.page.attendance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.attendance2.AttendanceClickAction
import ui.compose.LocationHeader
import model.ForecastInfo

// Content of the list item that shows the location header.
fun ForecastInfoContent(
    state: ForecastInfo,
    screen: AttendanceScreen,
): @Composable LazyItemScope.() -> Unit = {
    LocationHeader(
        state.location,
        state.baseTime,
        { AttendanceClickAction(screen).invoke() },
    )
}
