// Stand-in for Braze's legacy Appboy entry point (com.braze:android-sdk), which no registry here
// serves. Braze is not rebuilt: there is no current user, so user attributes go nowhere.
package com.appboy

import android.content.Context

class Appboy private constructor() {
    val currentUser: AppboyUser? = null

    // Custom events are accepted and dropped.
    fun logCustomEvent(eventName: String?) {}

    fun logCustomEvent(eventName: String?, properties: com.appboy.models.outgoing.AppboyProperties?) {}

    companion object {
        private val instance = Appboy()

        @JvmStatic
        fun getInstance(context: Context?): Appboy = instance
    }
}
