// Stand-in for Play Core's AppUpdateManager (com.google.android.play:app-update), which no registry
// here serves. There is no Play Store behind it: the update check fails as the real one does when
// the store app is absent, so no update is offered, and registered listeners are never called.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateManager internal constructor(val context: Context) {
    private val listeners = LinkedHashSet<InstallStateUpdatedListener>()

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forException(IllegalStateException("Play Store app is not installed"))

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
