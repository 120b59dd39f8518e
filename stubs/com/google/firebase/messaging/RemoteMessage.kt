// Stand-in for RemoteMessage (com.google.firebase:firebase-messaging), which no registry here
// serves: one push message and its data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
