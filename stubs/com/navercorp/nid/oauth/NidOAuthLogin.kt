// Stand-in for the Naver login SDK's NidOAuthLogin (com.navercorp.nid:oauth), which no registry
// here serves. callProfileApi asks Naver's profile API with the stored access token, as the SDK
// does, and answers on the main thread.
package com.navercorp.nid.oauth

import android.os.Handler
import android.os.Looper
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfile
import com.navercorp.nid.profile.data.NidProfileResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        val main = Handler(Looper.getMainLooper())
        val request = Request.Builder()
            .url("https://openapi.naver.com/v1/nid/me")
            .header("Authorization", "Bearer " + (NaverIdLoginSDK.getAccessToken() ?: ""))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(-1, e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (!response.isSuccessful || body == null) {
                    main.post { callback.onFailure(response.code, response.message) }
                    return
                }
                val result = try {
                    parse(JSONObject(body))
                } catch (e: JSONException) {
                    main.post { callback.onError(-1, e.message ?: e.toString()) }
                    return
                }
                main.post { callback.onSuccess(result) }
            }
        })
    }

    /**
     * Each profile field that is empty or missing becomes null in this stub, whereas the SDK's
     * parsed profile keeps an empty string as given.
     */
    private fun parse(json: JSONObject): NidProfileResponse {
        val profile = json.optJSONObject("response")?.let {
            NidProfile(
                id = it.optString("id").ifEmpty { null },
                nickname = it.optString("nickname").ifEmpty { null },
                name = it.optString("name").ifEmpty { null },
                email = it.optString("email").ifEmpty { null },
                gender = it.optString("gender").ifEmpty { null },
                birthday = it.optString("birthday").ifEmpty { null },
                birthYear = it.optString("birthyear").ifEmpty { null },
                profileImage = it.optString("profile_image").ifEmpty { null },
                mobile = it.optString("mobile").ifEmpty { null },
            )
        }
        return NidProfileResponse(json.optString("resultcode"), json.optString("message"), profile)
    }

    private companion object {
        val client = OkHttpClient()
    }
}
