// Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play:app-update), which
// no registry here serves.
package com.google.android.play.core.install

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
