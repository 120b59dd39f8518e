package network

import auth.TokenManagerHolder
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for Kakao's user API (kapi.kakao.com). Every request carries the stored Kakao access
 * token as "Authorization: Bearer ..."; without a token the request goes out without it and Kakao
 * answers 401. The API's snake_case JSON maps onto the models' camelCase names.
 */
object KapiClientHolder {
    val kapiWithOAuth: Lazy<Retrofit> = lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val accessToken = TokenManagerHolder.provider.value.token?.accessToken
                val request = chain.request()
                chain.proceed(
                    if (accessToken == null) request
                    else request.newBuilder().header("Authorization", "Bearer $accessToken").build()
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl("https://kapi.kakao.com")
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                )
            )
            .build()
    }
}
