// Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging), which no registry
// here serves: the service base whose callbacks MyFirebaseMessagingService overrides. No message
// or token ever arrives here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
