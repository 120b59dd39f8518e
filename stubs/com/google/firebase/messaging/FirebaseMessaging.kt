// Stand-in for FirebaseMessaging (com.google.firebase:firebase-messaging), which no registry here
// serves. There is no push service behind it, so a token request fails the way the real one does
// when the service cannot be reached, and the callers' failure path runs.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.IOException

class FirebaseMessaging internal constructor(val app: FirebaseApp) {
    fun getToken(): Task<String> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
}
