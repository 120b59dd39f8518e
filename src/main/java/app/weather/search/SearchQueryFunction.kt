/*
 * Callback that takes a zip number, address and building name and forwards them unchanged as a
 * LocationEvent.Search to the search screen's view model.
 */
package app.weather.search

import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchScreen

internal class SearchQueryFunction(private val receiver: LocationSearchScreen) : (String, String, String) -> Unit {

    override fun invoke(zipNo: String, address: String, buildingName: String) = receiver.viewModel.sendEvent(LocationEvent.Search(zipNo, address, buildingName))
}
