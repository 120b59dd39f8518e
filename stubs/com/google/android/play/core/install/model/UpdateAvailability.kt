// Stand-in for Play Core's UpdateAvailability (com.google.android.play:app-update), which no
// registry here serves: what an update check reports, with the library's values.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}
