/*
 * Retrofit declarations for user endpoints. Each method returns an unexecuted Call, which the
 * caller must enqueue or execute.
 */
package app.session

import com.kakao.sdk.user.model.AccessTokenInfo
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @GET("/v1/user/access_token_info")
    fun accessTokenInfo(): Call<AccessTokenInfo>

    /**
     * property_keys takes the keys as a string. When it is null, Retrofit leaves the parameter out
     * of the query.
     */
    @GET("/v2/user/me")
    fun me(
        @Query("secure_resource") secureResource: Boolean,
        @Query("property_keys") properties: String?
    ): Call<User>

    @POST("/v1/user/logout")
    fun logout(): Call<Unit>

    @GET("/v1/user/service/terms")
    fun serviceTerms(
        @Query("extra") extra: String
    ): Call<UserServiceTerms>

}
