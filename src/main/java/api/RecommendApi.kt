/*
 * Declares two Retrofit suspend calls that fetch products recommended for a product id. Each puts
 * the id into the path, appends options as query parameters and returns the raw body as a String
 * in Response.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Only the curation call also sends the Sid header.
 */
interface RecommendApi {

    /*
        Recommend
    */

    // 추천상품 리스트 API
    @GET("recommend/products/{product-id}")
    suspend fun getRecommendedProducts(
        @Header("Authorization") authorization: String,
        @Path("product-id") productId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 추천 API
    @GET("recommend/curation/products/{product-id}")
    suspend fun getCurationRecommendedProducts(@Header("Authorization") authorization:String,
                                               @Header("Sid") sid: String,
                                               @Path("product-id") productId:String,
                                               @QueryMap options: Map<String, String>
    ): Response<String>
}
