// Stand-in for Play Core's AppUpdateType (com.google.android.play:app-update), which no registry
// here serves: the update types a flow can be started with, with the library's values.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
