/*
 * Holds the JSON payload LoginBridge decodes with Gson. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor. Gson starts from those empty-string defaults, and
 * absent keys stay empty. Only an explicit JSON null yields null, hence the nullable types.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginCallbackData(
    @SerializedName("button_name") val buttonName: String? = "",
    @SerializedName("tracker") val tracker: String? = "",
    @SerializedName("event_name") val eventName: String? = "",
    @SerializedName("event_property") val eventProperty: String? = "",
    @SerializedName("event_value") val eventValue: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("message") val message: String? = "",
    @SerializedName("text") val text: String? = "",
    @SerializedName("image_url") val imageUrl: String? = "",
    @SerializedName("service") val service: String? = "",
) : Serializable
