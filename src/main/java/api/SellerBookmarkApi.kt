/*
 * Declares Retrofit suspend calls that add, remove and list seller bookmarks and read seller
 * activation and details. Every path here starts with api/v1, and every call sends an adid header.
 * memberNo goes in the path for add and remove but in a header for the four reads. The POST has no
 * @Body, so Retrofit sends an empty request body; the DELETE sends none. Results come back as
 * Response<String>, so status checks and parsing are left to the caller.
 */
package api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface SellerBookmarkApi {
    // 셀러 북마크 추가
    @POST("api/v1/sellers/{sellerNo}/bookmarks/{memberNo}")
    suspend fun postSellerBookmark(
        @Header("Authorization") token: String,
        @Header("adid") adid: String,
        @Path("sellerNo") sellerNo: String,
        @Path("memberNo") memberNo: String
    ): Response<String>

    // 셀러 북마크 제거
    @DELETE("api/v1/sellers/{sellerNo}/bookmarks/{memberNo}")
    suspend fun deleteSellerBookmark(
        @Header("Authorization") token: String,
        @Header("adid") adid: String,
        @Path("sellerNo") sellerNo: String,
        @Path("memberNo") memberNo: String
    ): Response<String>

    // 셀러 북마크 목록 가져오기
    @GET("api/v1/sellers/bookmarks/main")
    suspend fun getSellerBookmarks(
        @Header("Authorization") token: String,
        @Header("memberNo") memberNo: String,
        @Header("adid") adid: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 활성화 상태 확인
    @GET("api/v1/sellers/{sellerNo}/activation")
    suspend fun getSellerActivation(
        @Header("Authorization") token: String,
        @Header("adid") adid: String,
        @Header("memberNo") memberNo: String,
        @Path("sellerNo") sellerNo: String
    ): Response<String>

    // 특정 셀러 정보 가져오기
    @GET("api/v1/sellers/{seler_id}")
    suspend fun getSellerById(
        @Header("Authorization") token: String,
        @Header("memberNo") memberNo: String,
        @Header("adid") adid: String,
        @Path("seler_id") sellerId: String
    ): Response<String>

    // 메인 셀러 정보 가져오기
    @GET("api/v1/sellers/main")
    suspend fun getSellerMain(
        @Header("Authorization") token: String,
        @Header("memberNo") memberNo: String,
        @Header("adid") adid: String,
        @QueryMap options: Map<String, String>
    ): Response<String>
}
