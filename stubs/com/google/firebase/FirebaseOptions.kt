// Stand-in for FirebaseOptions (com.google.firebase:firebase-common), which no registry here
// serves: the settings of one FirebaseApp, in the order FirebaseHelper passes them.
package com.google.firebase

class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String?,
    val storageBucket: String?,
    val projectId: String?,
)
