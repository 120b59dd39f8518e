// Stand-in for AmplitudeClient (com.amplitude:android-sdk), which no registry here serves.
// Amplitude is not rebuilt: user properties are accepted and dropped.
package com.amplitude.api

import org.json.JSONObject

class AmplitudeClient {
    fun setUserProperties(userProperties: JSONObject?) {}

    // Events are accepted and dropped.
    fun logEvent(eventType: String?, eventProperties: JSONObject?) {}

    // The user id is accepted and dropped.
    fun setUserId(userId: String?) {}
}
