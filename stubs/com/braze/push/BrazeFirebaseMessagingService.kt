// Stand-in for Braze's BrazeFirebaseMessagingService (com.braze:android-sdk-ui), which no registry
// here serves. Braze is not rebuilt: pushes handed to it are dropped and reported as not handled.
package com.braze.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object BrazeFirebaseMessagingService {
    @JvmStatic
    fun handleBrazeRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false
}
