// Stand-in for Braze's AppboyUser (com.braze:android-sdk), which no registry here serves.
// Attributes are accepted and dropped.
package com.appboy

class AppboyUser {
    fun setCustomUserAttribute(key: String, value: Int): Boolean = false
}
