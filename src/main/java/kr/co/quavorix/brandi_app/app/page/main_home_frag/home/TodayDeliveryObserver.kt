package kr.co.quavorix.brandi_app.app.page.main_home_frag.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import model.TodayDeliveryState

internal class TodayDeliveryObserver(
    private val owner: HomeScreenContent,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // On resume, the parent's todayDeliveryState must hold TodayDeliveryState.Visible, or
            // the cast throws.
            Lifecycle.Event.ON_RESUME -> owner.homeViewModel().dispatch(HomeIntent.TodayDelivery(true, owner.parentViewModel.todayDeliveryState.value as TodayDeliveryState.Visible))
            // Pausing dispatches TodayDelivery with its default arguments.
            Lifecycle.Event.ON_PAUSE -> owner.homeViewModel().dispatch(HomeIntent.TodayDelivery())
            else -> {}
        }
    }
}
