/*
 * Declares the Retrofit endpoints for user accounts: profile and verification, ID and password
 * recovery, saved locations, mileage and points, attendance, push registration and linked SNS
 * accounts. Each method suspends, sends the caller's Authorization value as a header, and returns
 * the raw Response<String>, so status checks and body parsing fall to the caller. Request data
 * travels in three ways: path segments, a JsonObject body written by the Retrofit instance's
 * converter, or a query map added to any query already fixed in the annotation.
 */
package api

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UserService {

    /**
     * The fixed version=2010 query goes on every call, and Retrofit URL-encodes the name before
     * putting it into the path segment.
     */
    @PUT("users/username/{name}/transform?version=2010")
    suspend fun transformUsername(
        @Header("Authorization") authorization: String,
        @Path("name") name: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @POST("users/visit-mileages")
    suspend fun postVisitMileages(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    /**
     * Removes one saved location by id. The same path takes a PUT in updateLocation, while
     * postLocation and getLocation use it without an id.
     */
    @DELETE("users/self/location/{location_id}")
    suspend fun deleteLocation(
        @Header("Authorization") authorization: String,
        @Path("location_id") location_id: String
    ): Response<String>

    // 추천인 코드 조회
    @GET("users/self/recommend-code")
    suspend fun getRecommendCode(
        @Header("Authorization") authorization: String
    ): Response<String>

    // 마일리지
    @GET("users/self/point")
    suspend fun getPoint(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * Each query map entry becomes a query parameter, and an empty map adds none. Retrofit rejects
     * a null key or value with IllegalArgumentException.
     */
    @GET("users/verification/{verification_result_id}")
    suspend fun getVerificationResult(
        @Header("Authorization") authorization: String,
        @Path("verification_result_id") verificationResultId: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    /**
     * Map entries are appended after the fixed version=2102, so a "version" key in the map sends
     * the parameter twice instead of replacing it.
     */
    @GET("users/self?version=2102")
    suspend fun getSelf(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @GET("users/self/location")
    suspend fun getLocation(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * Shares the users/find-id path with findIdByEmail, and only the fixed type query (phone or
     * email) tells the two apart.
     */
    @POST("users/find-id?type=phone")
    suspend fun findIdByPhone(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @GET("users/mileages")
    suspend fun getMileages(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @POST("users/find-id/verification?version=2010")
    suspend fun verifyFindId(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @POST("users/find-id?type=email")
    suspend fun findIdByEmail(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @PUT("users/sns/account/{sns-account-id}/off")
    suspend fun disableSnsAccount(
        @Header("Authorization") authorization: String,
        @Path("sns-account-id") snsAccountId: String
    ): Response<String>

    /**
     * The content type of the JSON part comes from the RequestBody the caller builds. The unnamed
     * file part must carry its own name, and passing null leaves it out, so only the JSON part is
     * sent.
     */
    @Multipart
    @POST("users/modify")
    suspend fun modifyUser(
        @Header("Authorization") authorization: String,
        @Part("json") jsonBody: RequestBody,
        @Part file: MultipartBody.Part?,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @GET("users/self/points")
    suspend fun getPoints(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    /**
     * Uses the same path as postAttendance. This call is a GET, while the POST there sends an
     * empty body and has no parameters beyond the header.
     */
    @GET("users/self/attendance")
    suspend fun getAttendance(
        @Header("Authorization") authorization: String
    ): Response<String>

    @POST("users/verification/phone?version=2301")
    suspend fun verifyPhone(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @GET("users/mileage")
    suspend fun getMileage(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * Registration here and deletePush share users/push and carry their data only in the query
     * map. This POST sends an empty body.
     */
    @POST("users/push")
    suspend fun registerPush(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    /**
     * Unlike disableSnsAccount, which names the account in the path, enabling sends its details in
     * the JSON body to a fixed path.
     */
    @PUT("users/sns/account/on")
    suspend fun enableSnsAccount(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @PUT("users/self/location/{location_id}")
    suspend fun updateLocation(
        @Header("Authorization") authorization: String,
        @Path("location_id") location_id: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @DELETE("users/push")
    suspend fun deletePush(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @PUT("users/self/password")
    suspend fun updatePassword(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    /**
     * Targets coupons/point rather than a users path, though it keeps the same header and JSON
     * body shape as the user calls.
     */
    @POST("coupons/point")
    suspend fun postCouponPoint(
        @Header("Authorization") authorization: String,
        @Body bean: JsonObject
    ): Response<String>

    @POST("users/find-password/verification")
    suspend fun verifyFindPassword(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @PUT("users/size")
    suspend fun updateSize(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @POST("users/pending-mileages")
    suspend fun postPendingMileages(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @POST("users/self/attendance")
    suspend fun postAttendance(
        @Header("Authorization") authorization: String
    ): Response<String>

    @PUT("users/self/verification")
    suspend fun updateVerification(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @POST("users/find-password?type=phone")
    suspend fun findPasswordByPhone(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @POST("users/self/location")
    suspend fun postLocation(
        @Header("Authorization") authorization: String,
        @Body _jsonObject: JsonObject
    ): Response<String>

    @GET("users/sns/account")
    suspend fun getSnsAccount(
        @Header("Authorization") authorization: String
    ): Response<String>
}
