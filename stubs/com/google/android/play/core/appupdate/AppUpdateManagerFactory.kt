// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:app-update), which no
// registry here serves. The one AppUpdateManager is created on first use and shared.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    private var manager: AppUpdateManager? = null

    @JvmStatic
    @Synchronized
    fun create(context: Context): AppUpdateManager =
        manager ?: AppUpdateManager(context.applicationContext ?: context).also { manager = it }
}
