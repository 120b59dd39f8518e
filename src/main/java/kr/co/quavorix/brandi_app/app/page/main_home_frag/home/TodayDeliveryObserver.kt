package kr.co.quavorix.brandi_app.app.page.main_home_frag.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.home.HomeScreen
import app.home.HomeTodayTimerState

internal class TodayDeliveryObserver(
    private val owner: HomeScreen,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // On resume the timer is shown again with the activity's current today-delivery data.
            Lifecycle.Event.ON_RESUME -> owner.navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible(true, owner.todayDeliveryData()))
            // Pausing sends the event with its default arguments, which hides the timer.
            Lifecycle.Event.ON_PAUSE -> owner.navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible())
            else -> {}
        }
    }
}
