package alarmlist

import brandi.response.AlarmNotification

/**
 * The review button of an alarm: hands the alarm to onAction (review writing), then runs
 * onSearch.
 */
class ReviewWriteClickAction(
    private val onAction: (AlarmNotification.MyAlarmData) -> Unit,
    private val data: AlarmNotification.MyAlarmData,
    private val onSearch: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(data)
        onSearch()
    }
}
