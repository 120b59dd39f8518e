/*
 * Declares one Retrofit call that posts a JSON body to the payback landing endpoint with
 * Authorization and adid headers and returns the raw body.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaybackApi {
    // Payback 랜딩 API
    @POST("v1/brandi/payback/landing")
    suspend fun postPaybackLanding(
        @Header("Authorization") token: String,
        @Header("adid") adid: String,
        @Body jsonObject: JsonObject
    ): Response<String>
}
