/*
 * Declares Retrofit suspend calls for the home feed, product search, category listings, ad data
 * and an order-completed check. Feed, search and category calls send Sid and Device-Os headers
 * along with Authorization. Every call returns the raw body as a String in Response, so an HTTP
 * error status arrives as an unsuccessful Response, while a network failure throws from the
 * suspend call.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeApi {

    /**
     * The fixed version query stays in the URL and options are appended after it, so options of
     * page=1 give brandi/home?version=2206&page=1. If options also holds a version key, it is sent
     * as a second value.
     */
    @GET("brandi/home?version=2206")
    suspend fun getHome(@Header("Authorization") authorization: String,
                              @Header("Sid") sid: String,
                              @Header("Device-Os") deviceOs:String,
                              @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 검색 페이지 API
    @GET("search/products/{search_keyword}?version=2405")
    suspend fun searchProducts(@Header("Authorization") authorization: String,
                              @Header("Sid") sid: String,
                              @Header("Device-Os") deviceOs:String,
                              @Path("search_keyword") searchKeyword:String,
                              @QueryMap options: Map<String, String>): Response<String>

    /**
     * Builds exactly the same request as searchProducts, with the same path, fixed version,
     * headers and options. The keyword is percent-encoded as one path segment, so a space in it
     * does not break the URL.
     */
    @GET("search/products/{search_keyword}?version=2405")
    suspend fun searchProductsAlt(@Header("Authorization") authorization: String,
                               @Header("Sid") sid: String,
                               @Header("Device-Os") deviceOs:String,
                               @Path("search_keyword") searchKeyword:String,
                               @QueryMap options: Map<String, String>): Response<String>

    // 상품 카테고리 리스트 API
    @GET("categories/{category_id}/products")
    suspend fun getCategoryProducts(@Header("Authorization") authorization: String,
                              @Header("Sid") sid: String,
                              @Header("Device-Os") deviceOs:String,
                              @Path("category_id") categoryId:String,
                              @QueryMap options: Map<String, String>): Response<String>

    // 상품 인기 검색어 조회 API
    @GET("search/products")
    suspend fun getSearchProducts(@Header("Authorization") authorization: String,
                                    @QueryMap options: Map<String, String>
                                ): Response<String>

    // 홈 리스트 (로그인 유저) API
    @GET("brandi/home/personal")
    suspend fun getPersonalHome(@Header("Authorization") authorization: String,
                              @Header("Sid") sid: String,
                              @Header("Device-Os") deviceOs:String,
                              @QueryMap options: Map<String, String>): Response<String>

    // 주문 완료 상태 유저 여부 조회
    @GET("order/completed")
    suspend fun getOrderCompleted(@Header("Authorization") authorization: String)
                : Response<String>

    // 상품 상세 AD 정보 조회 API
    @GET("products/{product-id}/ad")
    suspend fun getProductAd(@Header("Authorization") authorization: String,
                             @Path("product-id") productId:String): Response<String>

    /**
     * Sends only the Authorization header, with no Sid, Device-Os or query options.
     */
    @GET("cart/ad")
    suspend fun getCartAd(@Header("Authorization") authorization: String): Response<String>
}
