package app.ui.search

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.AlarmNotification.MyAlarmData

/**
 * Screen state: the alarm list and newCount, each wrapped in SavedValueState.
 */
internal data class State(
    val myAlarmListData: SavedValueState<List<MyAlarmData>>,
    val newCount: SavedValueState<Int>,
) : StateRenderer
