// Stand-in for Amplitude's entry point (com.amplitude:android-sdk), which no registry here serves.
package com.amplitude.api

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(instanceName: String?): AmplitudeClient = instance
}
