/*
 * Fills a lazy list with alarm entries: first the 12-thick divider, then one AlarmListItem per
 * alarm in list order, then the 80-thick divider. An empty list adds nothing at all, not even the
 * dividers.
 */
package app.ui.search

import brandi.response.AlarmNotification.MyAlarmData
import androidx.compose.foundation.lazy.LazyListScope
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen

internal class AlarmListItemsBuilder(
    private val items: List<MyAlarmData>,
    private val selectedIndex: Int,
    private val host: NotificationScreen,
    private val pageCallbacks: MainViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScope: LazyListScope) {
        if (items.isEmpty()) return
        with(lazyColumnScope) {
            item(content = MyPageComposables.smallSpacerContent)
            items.forEachIndexed { index, myAlarmData ->
                // A selectedIndex of -1 leaves review writing enabled for every entry
                val shouldDisableReviewWrite = selectedIndex != -1 && index < selectedIndex
                item {
                    AlarmListItem(
                        alarmData = myAlarmData,
                        isEditMode = shouldDisableReviewWrite,
                        navigator = host,
                        host = pageCallbacks
                    )
                }
            }
            item(content = MyPageComposables.largeSpacerContent)
        }
    }
}
