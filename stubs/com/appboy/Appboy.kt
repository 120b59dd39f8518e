// Stand-in for Braze's legacy Appboy entry point (com.braze:android-sdk), which no registry here
// serves. Braze is not rebuilt: there is no current user, so user attributes go nowhere.
package com.appboy

import android.content.Context

class Appboy private constructor() {
    val currentUser: AppboyUser? = null

    companion object {
        private val instance = Appboy()

        @JvmStatic
        fun getInstance(context: Context?): Appboy = instance
    }
}
