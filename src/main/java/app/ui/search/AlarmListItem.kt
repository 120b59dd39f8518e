/*
 * Draws one alarm row only when its data is present, handing it and the edit-mode flag to
 * AlarmListSection with three click adapters and a search-word supplier, all built from the same
 * navigator.
 */
package app.ui.search

import alarmlist.AlarmListSection
import androidx.compose.runtime.Composable
import brandi.response.AlarmNotification
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen

@Composable
fun AlarmListItem(
    alarmData: AlarmNotification.MyAlarmData?,
    isEditMode: Boolean,
    navigator: NotificationScreen,
    host: MainViewModel,
) {
    // An alarm not loaded yet draws nothing.
    val alarm = alarmData ?: return
    AlarmListSection(
        myAlarmListData = alarm,
        state = isEditMode,
        isEditing = AlarmItemClickAdapter(navigator),
        insurancelist = AlarmDetailClickAdapter(navigator),
        uiState = AlarmOtherClickAdapter(navigator),
        selected = SearchWordSupplier(navigator, host),
    )
}
