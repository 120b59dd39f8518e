/*
 * Declares Retrofit suspend calls for product recommendations, curation, personal recommendations,
 * popular searches and autocomplete. Each returns the raw body as a String.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RecommendApi2 {
    @GET("recommend/products/{product-id}")
    suspend fun getRecommendedProducts(
        @Header("Authorization") token: String,
        @Path("product-id") productId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("recommend/curation/products/{product-id}")
    suspend fun getCurationProducts(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Path("product-id") productId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("users/self/recommend")
    suspend fun getSelfRecommend(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Same path as getSelfRecommend; the only difference is the extra Sid header.
     */
    @GET("users/self/recommend")
    suspend fun getSelfRecommendWithSid(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("popular/searches")
    suspend fun getPopularSearches(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * encoded = true makes Retrofit insert searchWord verbatim, so the caller must percent-encode
     * it first. For example, "red dress" has to arrive as red%20dress, and an unencoded '/' would
     * split the path into extra segments. The fixed limit=5 stays in the query.
     */
    @GET("search/{search-word}/autocomplete?limit=5")
    suspend fun getAutocomplete(
        @Header("Authorization") token: String,
        @Path(value = "search-word", encoded = true) searchWord: String
    ): Response<String>
}
