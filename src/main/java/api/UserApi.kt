/*
 * Declares Retrofit suspend calls to register and list the user's devices, read the user's own
 * profile, look up a user by email and fetch text. Each returns Response<String>.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
    @POST("users/self/devices")
    suspend fun addDevice(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<String>

    @GET("users/self/devices")
    suspend fun getDevices(
        @Header("Authorization") token: String
    ): Response<String>

    @GET("users/self?version=2102")
    suspend fun getSelfUser(
        @Header("Authorization") token: String
    ): Response<String>

    /**
     * The email is percent-encoded into one path segment, so characters such as '/' or '?' cannot
     * change the URL's structure.
     */
    @GET("users/email/{email}")
    suspend fun getUserByEmail(
        @Header("Authorization") token: String,
        @Path("email") email: String
    ): Response<String>

    @GET("text?version=2301")
    suspend fun getText(
        @Header("Authorization") token: String
    ): Response<String>
}
