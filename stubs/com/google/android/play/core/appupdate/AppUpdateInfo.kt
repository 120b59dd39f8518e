// Stand-in for Play Core's AppUpdateInfo (com.google.android.play:app-update), which no registry
// here serves: what the store says about an update of this app.
package com.google.android.play.core.appupdate

class AppUpdateInfo(private val updateAvailability: Int) {
    fun updateAvailability(): Int = updateAvailability
}
