// Stand-in for FirebaseInstanceId (com.google.firebase:firebase-iid), which no registry here
// serves. With no push service there is no token: getToken() gives null, as the real one does
// before a token has been issued.
package com.google.firebase.iid

class FirebaseInstanceId private constructor() {
    val token: String? get() = null

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
