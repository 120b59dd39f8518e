/*
 * Click handler that, when the alarm has product item data, passes that item to onSelect and then
 * calls onDismiss; otherwise it does nothing.
 */
package alarmlist

import brandi.response.AlarmNotification

class MyAlarmClickAction(
    private val data: AlarmNotification.MyAlarmData,
    private val onSelect: (AlarmNotification.MyAlarmData.PrdItemData) -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        data.prdItemData.let { prdItemData ->
            if (null !in arrayOf(prdItemData)) {
                onSelect(prdItemData!!)
                onDismiss.invoke()
            }
        }
    }
}
