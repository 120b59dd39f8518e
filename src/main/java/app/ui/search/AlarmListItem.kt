package app.ui.search

import alarmlist.RenderAlarmSection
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
    RenderAlarmSection(
        alarm = alarmData,
        isEditMode = isEditMode,
        navigateToReviewWrite = navigator::goToReviewWrite,
        navigateToProduct = navigator::goToProduct,
        navigateToOthers = navigator::goToLinkTypePage,
        supplierPost = { host.sendEvent(it) },
    )
}
