// Stand-in for Braze's AppboyUser (com.braze:android-sdk), which no registry here serves.
// Attributes are accepted and dropped.
package com.appboy

import com.appboy.enums.Month

class AppboyUser {
    fun setCustomUserAttribute(key: String, value: Int): Boolean = false

    fun setFirstName(firstName: String?): Boolean = false

    fun setDateOfBirth(year: Int, month: Month, day: Int): Boolean = false
}
