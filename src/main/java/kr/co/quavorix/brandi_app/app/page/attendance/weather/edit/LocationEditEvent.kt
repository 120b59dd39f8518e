package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import app.base.ui.PagerScreenEvent
import app.brisavio.RequestType
import brandi.response.LocationData

sealed class LocationEditEvent : PagerScreenEvent {

    sealed class UserAction : LocationEditEvent() {
        /**
         * LocationEdit, Cancel and LocationDelete each map to a single branch in the view model.
         */
        data class LocationEdit(@JvmField val locationData: LocationData) : UserAction()
        data class LocationCard(val locationData: LocationData) : UserAction()
        object Cancel : UserAction()
    }

    sealed class LocationAction : LocationEditEvent() {
        data class LocationDelete(val locationData: LocationData) : LocationAction()
        /**
         * A null requestType matches no branch and is ignored. EDIT also needs
         * targetLocationData, and it does nothing without it.
         */
        data class LocationSearch(
            val address: String,
            val requestType: RequestType?,
            val targetLocationData: LocationData? = null
        ) : LocationAction()
    }

}
