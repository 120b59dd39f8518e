// Stand-in for AppsFlyerLib (com.appsflyer:af-android-sdk), which no registry here serves.
// AppsFlyer is not rebuilt: uninstall tokens are accepted and dropped.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    fun updateServerUninstallToken(context: Context, token: String?) {}

    // In-app events are accepted and dropped.
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
