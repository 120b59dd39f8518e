/*
 * Posts a tracker event as a JSON body with the Authorization header through one Retrofit call and
 * returns the raw response text.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TrackerApi {
    // 트래커 이벤트 전송
    @POST("tracker/event")
    suspend fun postTrackerEvent(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<String>
}
