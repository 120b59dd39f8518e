/*
 * Gson model for the JSON payload the withdrawal web page passes to the bridge. Each field is read
 * from a snake_case key, may be null, and defaults to an empty string when built in Kotlin.
 */
package app.sns.callbacks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnRegisterData(
    @SerializedName("button_name") val buttonName: String? = "",
    @SerializedName("tracker") val tracker: String? = "",
    @SerializedName("event_name") val eventName: String? = "",
    @SerializedName("event_property") val eventProperty: String? = "",
    @SerializedName("event_value") val eventValue: String? = "",
    @SerializedName("withdrawal_event") val defaultEvent: String? = ""
) : Serializable {

    /**
     * Prints Kotlin property names, so the value read from withdrawal_event appears as
     * defaultEvent.
     */
    override fun toString(): String {
        return "UnRegisterData(buttonName=$buttonName, tracker=$tracker, eventName=$eventName, eventProperty=$eventProperty, eventValue=$eventValue, defaultEvent=$defaultEvent)"
    }
}
