// Stand-in for InstanceIdResult (com.google.firebase:firebase-iid), which no registry here serves.
package com.google.firebase.iid

interface InstanceIdResult {
    val token: String
}
