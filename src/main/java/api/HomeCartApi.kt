/*
 * Declares Retrofit suspend calls for the home screen's daily info, cart posting and coupon count.
 * Each returns the raw response body as a String.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface HomeCartApi {
    @GET("main/today/info?version=2107")
    suspend fun getTodayInfo(
        @Header("Authorization") token: String
    ): Response<String>

    /**
     * Posts the JSON object as given, with version 2203 fixed in the URL and no other query
     * parameters.
     */
    @POST("cart?version=2203")
    suspend fun postCart(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Body bean: JsonObject
    ): Response<String>

    @GET("coupons/count")
    suspend fun getCouponCount(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>
}
