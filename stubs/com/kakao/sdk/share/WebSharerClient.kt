// Stand-in for the Kakao SDK's WebSharerClient (com.kakao.sdk:v2-share), which no registry here
// serves. The web sharer's address is not known here: the URL carries only the scrap request's
// query parameters.
package com.kakao.sdk.share

import android.net.Uri
import org.json.JSONObject

class WebSharerClient private constructor() {
    @JvmOverloads
    fun makeScrapUrl(
        requestUrl: String,
        templateId: Long? = null,
        templateArgs: Map<String, String>? = null,
        serverCallbackArgs: Map<String, String>? = null,
    ): Uri {
        val params = JSONObject().put("request_url", requestUrl).put("link_ver", "4.0")
        templateId?.let { params.put("template_id", it) }
        templateArgs?.let { params.put("template_args", JSONObject(it)) }
        return Uri.Builder()
            .appendQueryParameter("validation_action", "scrap")
            .appendQueryParameter("validation_params", params.toString())
            .build()
    }

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
