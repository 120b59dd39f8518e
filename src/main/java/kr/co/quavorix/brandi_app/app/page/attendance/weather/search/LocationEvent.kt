/*
 * Search event brings the page's picked zip code, address and bCode into the view model.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import app.base.ui.PagerScreenEvent

sealed class LocationEvent : PagerScreenEvent {
    data class Search(val zipCode: String, val address: String, val bCode: String) : LocationEvent()
}
