/*
 * Keeps the home pager's current page and its notice-dialog pause flag, and turns tab-switch and
 * toast requests into one-shot HomeEvents. onEvent re-emits HomeEffect requests on effects, which
 * HomePagerScreen collects to pass a filter to the target tab and scroll the pager there. Tab
 * clicks write the page through setCurrentPage, and the screen reads it back as currentPage.
 * postTab does not use effects: it posts to tabEvents, which a fragment observer reads.
 */
package kr.co.quavorix.brandi_app.app.page.main_home_frag

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerController2
import app.tabs.SwitchTab
import app.tabs.TabViewModel
import java.text.SimpleDateFormat

class HomeViewModel : TabViewModel(), PagerController2 {
    val effects = createEffectFlow()
    private val keepAlive = true

    /**
     * HomeEffect requests are turned into HomeEvents on effects, which HomePagerScreen collects.
     * Any other event is ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeEffect.SwitchTab -> {
                this.sendEffect(
                    HomeEvent.SwitchTab(
                        event.tabPosition,
                        event.productFilter,
                        event.lastTrackerType
                    )
                )
            }

            is HomeEffect.Toast -> {
                this.sendEffect(
                    HomeEvent.Reset
                )
            }

            else -> {

            }
        }
    }

    override fun setCurrentPage(page: Int) {
        this.currentPage = page
    }

    /** The main screen's tab switch (app links, banners), posted as the HomeEvent.SwitchTab the fragment's observer reads. */
    override fun postTab(switchTab: SwitchTab) {
        tabEvents.postValue(HomeEvent.SwitchTab(switchTab.tabPosition, switchTab.productFilter, null))
    }


    override fun onClear() {
    }

    override fun onLoad() {
    }

    /**
     * Saves the guest's push choice and posts a toast that names the choice and adds the time in
     * yyyy-MM-dd HH:mm format. It then records when the popup was answered.
     */
    fun updatePushAgreement(agreed: Boolean) {
        getSession().appPreferences.setGuestPushAlarmPopUpBoolean(agreed)
        val base: String = if (agreed) {
            "앱PUSH 수신을 동의했어요."
        } else {
            "앱PUSH 수신을 거부했어요."
        }
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val formattedDate = dateFormat.format(timestamp)
        val message = "$base ($formattedDate)"
        this.sendEffect(
            HomeEvent.ShowToast(
                message = message
            )
        )
        // The answer time goes under its own key through apply(), which writes to disk in the
        // background and does not block the caller.
        val preferences = getSession().appPreferences
        val showTime = System.currentTimeMillis()
        val editor = preferences.sharedPreferences.edit()
        editor.putLong("guest_push_alarm_pop_up_show_time", showTime)
        editor.apply()
    }

    @JvmField
    var currentPage: Int = 0

    /** True while the home fragment is paused, so no notice dialog should open over another screen. */
    var isNoticeDialogPaused = false
        private set

    fun onPausedNoticeDialog() {
        isNoticeDialogPaused = true
    }

    fun onResumedNoticeDialog() {
        isNoticeDialogPaused = false
    }

    override fun isMainMyPage(): Boolean {
        return keepAlive
    }
}
