/*
 * Screen state for location editing that holds only the paged location list, and toString prints
 * just that list.
 */
package app.brisavio

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import brandi.response.LocationData

data class WeatherEditState(
    val locations: PagedListState<LocationData>
) : PagerScreenState {
    override fun toString(): String = "State(locations=$locations)"
}
