/*
 * Gathers the Retrofit suspend calls for product, search, seller, event, tag, coupon, bookmark and
 * inquiry data. Every method sends the Authorization token as a header, and many also send Sid and
 * Device-Os. Most pass free-form query parameters through options, and path placeholders are
 * filled from @Path arguments and percent-encoded. Each call returns Response<String>. An HTTP
 * error status arrives inside the Response, while a network failure is thrown from the suspend
 * call, so callers must handle both before parsing the JSON text. Several methods send identical
 * requests under different names.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

// 상품(Product) 관련 API (상세, 검색, 옵션, 쿠폰, 문의 등)
interface ProductApi {

    // 메인 상품 데이터 조회
    @GET("main")
    suspend fun getMainData(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Produces the same request as getMainData and getMainFeed: GET main with the three headers
     * and options as the query string. The three are separate declarations, so a change to one
     * does not reach callers of the others.
     */
    @GET("main")
    suspend fun getMainInfo(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 카테고리 상품 조회
    @GET("categories/{category_id}/products")
    suspend fun getCategoryProducts(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Path("category_id") category_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 검색
    @GET("search/products")
    suspend fun searchProductList(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * The URL carries no fixed version, unlike getHome, which pins version=2206. The query string
     * is built only from options, e.g. {"page": "1"} gives brandi/home/personal?page=1, and an
     * empty map sends the bare path.
     */
    @GET("brandi/home/personal")
    suspend fun getPersonalHome(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 오늘배송 상품 조회
    @GET("todaydelivery/{category_id}/products")
    suspend fun getTodayDeliveryProducts(
        @Header("Authorization") token: String,
        @Path("category_id") category_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 메인 피드 조회
    @GET("main")
    suspend fun getMainFeed(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 오늘 배송 전체 상품 조회
    @GET("todaydelivery/products")
    suspend fun getTodayDeliveryAll(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 리스트 조회
    @GET("products")
    suspend fun getProductList(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 오늘 배송 상품 리스트
    @GET("todaydelivery/products")
    suspend fun getTodayDeliveryList(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 쿠폰 조회
    @GET("coupons")
    suspend fun getCoupons(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 검색
    @GET("search/sellers/{search_keyword}?version=2405")
    suspend fun searchSellers(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Path("search_keyword") search_keyword: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 태그별 상품 조회
    @GET("tags/{tagId}/products")
    suspend fun getProductsByTag(
        @Header("Authorization") token: String,
        @Path("tagId") tagId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 메인 조회
    @GET("sellers/main")
    suspend fun getSellersMain(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 이벤트 상품 조회
    @GET("events/{eventId}/products")
    suspend fun getEventProducts(
        @Header("Authorization") token: String,
        @Path("eventId") eventId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 해외배송 상품 조회
    @GET("overseasdelivery/products")
    suspend fun getOverseasDeliveryProducts(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 상품 조회
    @GET("sellers/{seller_id}/products")
    suspend fun getSellerProducts(
        @Header("Authorization") token: String,
        @Path("seller_id") seller_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 상품 리스트 조회
    @GET("sellers/{seller_id}/products")
    suspend fun getSellerProductList(
        @Header("Authorization") token: String,
        @Path("seller_id") seller_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 이벤트 상세 조회
    @GET("events/{eventId}")
    suspend fun getEvent(
        @Header("Authorization") token: String,
        @Path("eventId") eventId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 사용자 메타 정보 조회
    @GET("users/self/meta?version=2201")
    suspend fun getUserMeta(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 메타 조회
    @GET("sellers/{seller_id}/meta")
    suspend fun getSellerMeta(
        @Header("Authorization") token: String,
        @Path("seller_id") seller_id: String
    ): Response<String>

    /**
     * Fills product_id into the path and appends options as the query, e.g. product_id "123" with
     * {"k": "v"} gives products/123?k=v. getProductWithSearchWord hits the same path but adds a
     * search-word parameter. Retrofit places it before the options entries because parameters are
     * applied in declaration order. If options also holds a search-word key, both values are sent
     * rather than one replacing the other.
     */
    @GET("products/{product_id}")
    suspend fun getProduct(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Path("product_id") product_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 상세 조회
    @GET("products/{product_id}")
    suspend fun getProductWithSearchWord(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Path("product_id") product_id: String,
        @Query("search-word") searchWord: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 검색
    @GET("search/products/{search_keyword}")
    suspend fun searchProducts(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Path("search_keyword") search_keyword: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Sends the same request as searchProducts. The keyword is percent-encoded as a single path
     * segment, so "red dress" becomes search/products/red%20dress, and a '/' inside it becomes %2F
     * instead of adding a segment. RecommendApi2.getAutocomplete differs: it expects its word
     * already encoded.
     */
    @GET("search/products/{search_keyword}")
    suspend fun searchProductsByKeyword(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @Path("search_keyword") search_keyword: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 상품 검색
    @GET("search/sellers/{sellerId}/products/{query}")
    suspend fun searchSellerProducts(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Path("sellerId") seller_id: String,
        @Path("query") query: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 상품 검색
    @GET("search/sellers/{sellerId}/products/{query}")
    suspend fun searchSellerProductsByQuery(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Path("sellerId") seller_id: String,
        @Path("query") query: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 쿠폰 다운로드
    @POST("coupons/download?version=2102")
    suspend fun downloadCoupons(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<String>

    // 특가 가격 상품 조회
    @GET("products/special-price")
    suspend fun getSpecialPriceProducts(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 북마크 추가
    @POST("sellers/multiple/bookmarks")
    suspend fun addSellerBookmarks(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<String>

    /**
     * The request carries nothing but the Authorization header, with no path or query input, so
     * the token is the only value this call supplies.
     */
    @GET("alarms/newcount")
    suspend fun getAlarmNewCount(
        @Header("Authorization") token: String
    ): Response<String>

    @GET("products/{product-id}/bookmarks")
    suspend fun getProductBookmark(
        @Header("Authorization") token: String,
        @Path("product-id") productId: String
    ): Response<String>

    // 쿠폰 상품 조회
    @GET("coupon/{coupon_id}/products")
    suspend fun getCouponProducts(
        @Header("Authorization") token: String,
        @Path("coupon_id") coupon_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 카테고리별 상품 조회
    @GET("sellers/{sellerId}/categories/{categoryId}/products")
    suspend fun getSellerCategoryProducts(
        @Header("Authorization") token: String,
        @Path("sellerId") sellerId: String,
        @Path("categoryId") categoryId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 태그별 상품 조회
    @GET("tags/tagname/{tagName}/products")
    suspend fun getTagProducts(
        @Header("Authorization") token: String,
        @Path("tagName") tagName: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 상품 옵션 조회
    @GET("products/{product_id}/options")
    suspend fun getProductOptions(
        @Header("Authorization") token: String,
        @Path("product_id") product_id: String
    ): Response<String>

    // 문의 조회
    @GET("products/{productId}/inquiries")
    suspend fun getProductInquiries(
        @Header("Authorization") token: String,
        @Path("productId") productId: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    // 문의 등록
    @POST("products/{productId}/inquiries")
    suspend fun postProductInquiry(
        @Header("Authorization") token: String,
        @Path("productId") productId: String,
        @Body jsonObject: JsonObject
    ): Response<String>

    // 사용자 문의 조회
    @GET("users/self/inquiries")
    suspend fun getUserInquiries(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Unlike getPersonalHome, this pins version=2206 in the URL. The options entries are appended
     * after it, so {"k": "v"} gives brandi/home?version=2206&k=v, and an options key named version
     * would send that parameter twice. The next method, getOverseaDeliveryProducts, maps its
     * sessionId, userId and channel arguments to the Authorization, Sid and Device-Os headers.
     * Whatever is passed as sessionId is therefore what the server receives as Authorization.
     */
    @GET("brandi/home?version=2206")
    suspend fun getHome(
        @Header("Authorization") token: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") deviceOs: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    /**
     * Overseas-delivery products of one category; requestTag (the category id) goes into the path like
     * todaydelivery/{category_id}/products.
     */
    @GET("overseasdelivery/{category_id}/products")
    suspend fun getOverseaDeliveryProducts(
        @Header("Authorization") sessionId: String,
        @Header("Sid") userId: String,
        @Header("Device-Os") channel: String,
        @Path("category_id") requestTag: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<String>
}
