/*
 * Handles a location search result bundle by reading its address, request type and target location
 * and, when an address is present, sending a LocationSearch action to the fragment's view model.
 */
package app.brisavio

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditFragment
import brandi.response.LocationData

class LocationResultListener(private val fragment: WeatherLocationEditFragment) :
    Function2<String, Bundle, Unit> {


    override fun invoke(p1: String, p2: Bundle) {

        val address = p2.getString("address");
        val requestType = p2.getParcelable<RequestType>("requestType")
        val targetLocation = p2.getParcelable<LocationData>("targetLocation")
        // A bundle without an address is ignored, but requestType and targetLocation may be null.
        if (address != null) {
            val vm = fragment.viewModel
            vm.sendEvent(
                LocationEditEvent.LocationAction
                    .LocationSearch(address, requestType, targetLocation)
            )
        }
    }
}
