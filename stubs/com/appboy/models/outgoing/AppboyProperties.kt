// Stand-in for Braze's AppboyProperties (com.braze:android-sdk), which no registry here serves:
// the properties of one event, kept as key/value pairs.
package com.appboy.models.outgoing

class AppboyProperties {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun addProperty(key: String, value: String?): AppboyProperties {
        properties[key] = value
        return this
    }
}
