// Stand-in for Play Core's InstallState (com.google.android.play:app-update), which no registry
// here serves: the progress of one update download or install.
package com.google.android.play.core.install

class InstallState(private val installStatus: Int) {
    fun installStatus(): Int = installStatus
}
