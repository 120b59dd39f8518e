/*
 * Closed set of events the My Page view model receives, grouped into menu, navigation, setting and
 * app-update branches. The body coroutines send InitialLoad when the update flow reports a
 * positive review count, and SetAppUpdateAvailable when the activity's navigation request is
 * non-null.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import app.base.ui.PagerScreenEvent
import app.home3.ReviewType
import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class MyPageEvent : PagerScreenEvent {
    object InitialLoad : MyPageEvent()

    sealed class MyMenuEvent : MyPageEvent() {
        object MyPageRefresh : MyMenuEvent()
        object MenuOpen : MyMenuEvent()
        object MenuClose : MyMenuEvent()

        data class MyMenuSelected(val menuItemType: ReviewType) : MyMenuEvent()

        object MenuDismiss : MyMenuEvent()

        data class OrderStateMenuSelected(val orderStateId: Int) : MyMenuEvent()

        /**
         * Calling it with no argument sends isUpdate = true.
         */
        data class UpdateButtonClicked(val isUpdate: Boolean = true) : MyMenuEvent()
    }

    sealed class NavigationEvent : MyPageEvent() {
        object OpenFirstTarget : NavigationEvent()
        object OpenSecondTarget : NavigationEvent()
        object OpenThirdTarget : NavigationEvent()
    }

    sealed class SettingEvent : MyPageEvent() {
        data class EventMarketingSwitch(@JvmField val isAgreeNotification: Boolean) : SettingEvent()
        object MarketingSettingsLoad : SettingEvent()
    }

    sealed class AppUpdateEvent : MyPageEvent() {
        data class SetAppUpdateAvailable(val appUpdateInfo: AppUpdateInfo) : AppUpdateEvent()
    }
}
