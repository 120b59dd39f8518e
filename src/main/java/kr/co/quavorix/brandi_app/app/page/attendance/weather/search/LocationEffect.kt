/*
 * Dismiss effect carries a picked zip code, address and bCode back to the fragment.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import app.base.ui.Tagged

sealed class LocationEffect : Tagged {
    data class Dismiss(
        val zipCode: String,
        val address: String,
        val bCode: String
    ) : LocationEffect()
}
