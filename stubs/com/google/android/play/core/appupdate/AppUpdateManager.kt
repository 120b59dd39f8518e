// Stand-in for Play Core's AppUpdateManager (com.google.android.play:app-update), which no registry
// here serves. There is no Play Store behind it: the update check fails as the real one does when
// the store app is absent, so no update is offered, and registered listeners are never called.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateManager internal constructor(val context: Context) {
    private val listeners = LinkedHashSet<InstallStateUpdatedListener>()

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forException(IllegalStateException("Play Store app is not installed"))

    // Starts the store's update flow for an offered update; with no store nothing is offered and
    // nothing starts, so it returns false as the library does when no flow can start.
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ): Boolean = false

    // Finishes a downloaded flexible update; with no update downloaded it fails, as here.
    fun completeUpdate(): Task<Void> =
        Tasks.forException(IllegalStateException("Play Store app is not installed"))

    @Synchronized
    fun registerListener(listener: InstallStateUpdatedListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun unregisterListener(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }
}
