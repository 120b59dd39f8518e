package app.home.mileage

import app.base.ui.PagerScreenEvent

/**
 * Events of the mileage screen, handled by PbMileagesViewModel.onEvent.
 */
sealed class PbMileagesEvent : PagerScreenEvent {
    sealed class Navigation : PbMileagesEvent() {
        /** Leaves the mileage screen. */
        object Back : Navigation()
    }

    /** Shows the push permission dialog. */
    object ShowPushDialog : PbMileagesEvent()
}
