/*
 * Holds the one-shot effects of the location edit screen; the only one opens location search with
 * a bundle.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import app.base.ui.Tagged
import app.bundle.BundleWriter

sealed class LocationEditEffect : Tagged {
    sealed class Navigation : LocationEditEffect() {
        data class LocationSearch(val navBundle: BundleWriter) : Navigation()
    }

}
