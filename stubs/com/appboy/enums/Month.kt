// Stand-in for Braze's Month (com.braze:android-sdk), which no registry here serves: the months in
// calendar order, as AppboyUser.setDateOfBirth takes them.
package com.appboy.enums

enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    companion object {
        /** The month with this 0-based number (0 is January), or null outside 0..11. */
        @JvmStatic
        fun getMonth(num: Int): Month? = values().getOrNull(num)
    }
}
