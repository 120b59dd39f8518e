package auth

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.kakao.sdk.auth.model.OAuthToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Kakao's OAuth token endpoint (kauth.kakao.com): trades the authorization code of a Kakao login
 * for a token, which is kept in TokenManagerHolder's TokenManager and handed to the callback.
 */
class OAuthLoginClient private constructor() {

    interface TokenApi {
        @FormUrlEncoded
        @POST("/oauth/token")
        fun issueAccessToken(
            @Field("client_id") clientId: String,
            @Field("redirect_uri") redirectUri: String,
            @Field("code") code: String,
            @Field("grant_type") grantType: String = "authorization_code",
        ): Call<OAuthToken>
    }

    private val api: TokenApi = Retrofit.Builder()
        .baseUrl("https://kauth.kakao.com")
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            )
        )
        .build()
        .create(TokenApi::class.java)

    /**
     * The redirect URI is the one Kakao registers for a native app key, "kakao<appKey>://oauth".
     * Exactly one of token and error reaches the callback.
     */
    fun getAccessToken(code: String, appKey: String, callback: (OAuthToken?, Throwable?) -> Unit) {
        api.issueAccessToken(appKey, "kakao$appKey://oauth", code).enqueue(object : Callback<OAuthToken> {
            override fun onResponse(call: Call<OAuthToken>, response: Response<OAuthToken>) {
                val token = response.body()
                if (response.isSuccessful && token != null) {
                    TokenManagerHolder.provider.value.token = token
                    callback(token, null)
                } else {
                    callback(null, HttpException(response))
                }
            }

            override fun onFailure(call: Call<OAuthToken>, t: Throwable) {
                callback(null, t)
            }
        })
    }

    companion object {
        val instance: OAuthLoginClient by lazy { OAuthLoginClient() }
    }
}
