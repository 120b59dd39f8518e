/*
 * Retrofit endpoint that fetches the account with a caller-supplied Authorization header, plus a
 * shared OkHttp client that logs traffic.
 */
package app.account

import model.AccountResponse
import network.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import java.util.concurrent.TimeUnit

interface AccountApi {

    companion object {
        val client: OkHttpClient =
            OkHttpClient().newBuilder().apply {
                // Connecting and the whole call, body included, each give up after ten seconds.
                connectTimeout(10000L, TimeUnit.MILLISECONDS)
                callTimeout(10000L, TimeUnit.MILLISECONDS)
                addInterceptor(LoggingInterceptor())
            }.build()
    }

    @GET("nid/me")
    suspend fun fetchAccount(@Header("Authorization") authorization: String): Response<AccountResponse>
}
