// Stand-in for FirebaseCrashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves. Crash reporting is not rebuilt: log lines and exceptions are accepted and dropped.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
