/*
 * Pager screen state that holds the saved alarm list and the saved count of new alarms.
 */
package app.ui.search

import app.base.ui.SavedValueState
import app.base.ui.PagerScreenState
import brandi.response.AlarmNotification.MyAlarmData

data class NotificationState(
    val alarmListData: SavedValueState<List<MyAlarmData>>,
    val newCount: SavedValueState<Int>,
) : PagerScreenState
