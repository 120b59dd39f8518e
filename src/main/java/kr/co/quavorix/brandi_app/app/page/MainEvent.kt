package kr.co.quavorix.brandi_app.app.page

import android.os.Bundle
import app.base2.NavigationAction
import app.filter.ProductFilter
import app.main.tracking.GnbMenu
import tracker.TrackerType

/**
 * One-off events MainActivity collects from MainViewModel.eventFlow.
 */
sealed class MainEvent {
    object ShowPaybackSaved : MainEvent()

    data class Navigate(val directions: NavigationAction?) : MainEvent()

    data class NavigateToDestination(val destinationId: Int, val args: Bundle?) : MainEvent()

    /** A position of -1 switches only the bottom tab. */
    data class SelectGnbTabAtPosition(
        val position: Int,
        val productFilter: ProductFilter?,
        val trackerType: TrackerType?,
        val gnbMenu: GnbMenu,
        val isClearStack: Boolean,
    ) : MainEvent()

    data class SelectGnbTab(val gnbMenu: GnbMenu, val isClearStack: Boolean) : MainEvent()

    data class ShowActionMessage(val message: String) : MainEvent()

    data class ShowToast(val message: String) : MainEvent()

    /** Popups a screen reports on to the activity. */
    sealed class Popup : MainEvent() {
        sealed class AppReview : Popup() {
            /** The app review prompt was answered or dismissed. */
            object Closed : AppReview()
        }
    }
}
