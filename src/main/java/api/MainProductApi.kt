/*
 * Declares Retrofit suspend calls for the main feed, today-delivery listings and the product list.
 * All of them send an Authorization header, and most also send Sid and Device-Os headers. Query
 * parameters come only from the options map, and an empty map adds none.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MainProductApi {
    // 메인 상품 데이터 조회 API
    @GET("main")
    suspend fun getMainData(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Builds exactly the same GET main request as getMainData and getMainFeed; only the method
     * name differs.
     */
    @GET("main")
    suspend fun getMainInfo(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * category_id is encoded into the path, e.g. "10" gives todaydelivery/10/products, and the
     * options entries follow as query parameters.
     */
    @GET("todaydelivery/{category_id}/products")
    suspend fun getTodayDeliveryProducts(
        @Header("Authorization") token: String,
        @Path("category_id") category_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("main")
    suspend fun getMainFeed(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("todaydelivery/products")
    suspend fun getTodayDeliveryAll(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("products")
    suspend fun getProductList(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("todaydelivery/products")
    suspend fun getTodayDeliveryList(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>
}
