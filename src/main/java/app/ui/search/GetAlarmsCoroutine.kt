/*
 * Loads alarms for the query's params and collects the wrapped result flow, appending each
 * successful batch to the existing alarm list state and passing errors to handleServerData.
 */
package app.ui.search

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.AlarmNotification
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.MyPageViewModel

suspend fun MyPageViewModel.getAlarmsCoroutine(
    query: SearchQueryBuilder
) {
    val response = dependency.getMyAlarmList(query.params)

    // collectLatest cancels work on an older result if a newer one arrives.
    filteredFlow(catchFlow(response)).collectLatest { set ->
        when (set) {
            is Result.Success -> {
                val data = set.data as AlarmNotification?
                val alarms = data?.alarms

                val isNull = alarms == null

                if (!isNull) {
                    // Passes true only for 30 or more alarms: 30 gives true, 12 gives false.
                    onVisibilityChanged(alarms!!.size >= 30)
                    val state = uiState
                    // Appends the loaded alarms to the ones already in the state
                    val list = state.alarmListData.value(this) + alarms
                    sendState(state.alarmListData) { list }
                }
                else if (isNull) {
                    onVisibilityChanged(false)
                }

            }
            is Result.Error -> {
                handleServerData(set, null)
            }
        }
    }
}
