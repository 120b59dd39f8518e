/*
 * Declares Retrofit suspend calls for the user's metadata, extra info and cart additions. Each
 * returns Response<String>, so callers check the status and parse the JSON themselves.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CartUserApi {
    @GET("users/self/meta?version=2201")
    suspend fun getSelfMeta(
        @Header("Authorization") token: String
    ): Response<String>

    @GET("users/add-info?version=2108")
    suspend fun getUserAddInfo(
        @Header("Authorization") token: String
    ): Response<String>

    /**
     * Unlike HomeCartApi.postCart, this URL has no fixed version, so every query parameter comes
     * from options.
     */
    @POST("cart")
    suspend fun addCartItem(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>,
        @Body bean: JsonObject
    ): Response<String>
}
