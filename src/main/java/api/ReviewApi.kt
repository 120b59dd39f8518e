/*
 * Declares Retrofit suspend calls for product reviews and their likes, images and availability, as
 * well as event comments, reports, coupon shop brands, products and orders, texts and versions.
 * Each call takes the Authorization header value and returns the raw body as a String in Response,
 * leaving status checks and parsing to the caller. Reads pass their filters through a query map,
 * and JSON writes send a Gson JsonObject body. Review creation and editing send a multipart
 * request holding a json part and image parts.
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
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit builds each request only from the annotations and arguments of that one method. The
 * interface therefore holds no state and imposes no call order, and every call needs the
 * authorization value passed in.
 */
interface ReviewApi {

    /*
        Review
    */

    // 쿠폰샵 주문 요청
    @POST("couponshop/orders")
    suspend fun postCouponshopOrder(@Header("Authorization") authorization: String,
                                   @Body jsonObject: JsonObject
    ): Response<String>

    // 신고 사유 연결
    @GET("report/reasons")
    suspend fun getReportReasons(@Header("Authorization") authorization: String
    ): Response<String>

    /**
     * A path-only GET without a query map, so the request depends only on productId and the
     * authorization value.
     */
    @GET("products/{product-id}/reviews/meta")
    suspend fun getProductReviewMeta(@Header("Authorization") authorization:String,
                      @Path("product-id") productId: String) : Response<String>

    /**
     * All query parameters come from options, and an empty map requests plain texts.
     */
    @GET("texts")
    suspend fun getTexts(@Header("Authorization") authorization: String
                         ,@QueryMap options: Map<String, String>):Response<String>

    @Multipart
    @POST("reviews?version=2209")
    suspend fun postReview(@Header("Authorization") authorization: String,
                           @Part("json") jsonBody: RequestBody,
                           @Part images: List<MultipartBody.Part>
                       ): Response<String>

    /**
     * Uses the same header and query-map pattern as getCouponshopOrders, differing only in the
     * temporary path segment.
     */
    @GET("couponshop/orders/temporary")
    suspend fun getTemporaryCouponshopOrders(@Header("Authorization") authorization: String,
                                         @QueryMap options: Map<String, String>): Response<String>
    // 리뷰작성 가능 확인
    @GET("products/{product-id}/reviews/is-available")
    suspend fun getReviewAvailability(@Header("Authorization") authorization:String,
                                      @Path("product-id") productId:String,
                                      @QueryMap options: Map<String, String>) : Response<String>

    /**
     * memberNo fills the member_no segment, so "42" requests users/42/reviews/count.
     */
    @GET("users/{member_no}/reviews/count")
    suspend fun getUserReviewCount(@Header("Authorization") authorization: String,
                             @Path("member_no") memberNo: String): Response<String>

    // 이벤트 댓글 삭제
    @DELETE("events/{eventId}/comments/{commentsId}")
    suspend fun deleteEventComment(@Header("Authorization") authorization: String,
                            @Path("eventId") eventId: String,
                            @Path("commentsId") commentsId: String) : Response<String>

    // 리뷰 리스트 조회(작성 가능한 상품, 작성 완료된 후기)
    @GET("users/{user-id}/reviews")
    suspend fun getUserReviews(@Header("Authorization") authorization: String,
                               @Path("user-id") userId: String,
                               @QueryMap options: Map<String, String>) : Response<String>

    // 버전 확인 API (v2201)
    @GET("versions?version=2201")
    suspend fun getVersions(@Header("Authorization") authorization: String)
            : Response<String>

    // 발송 완료 후 주문완료 페이지 Get
    @GET("couponshop/orders/{order_no}/complete")
    suspend fun getCouponshopOrderComplete(@Header("Authorization") authorization: String,
                                           @Path("order_no") orderNo: String)
            : Response<String>

    /**
     * Lists events with filters from options. Comments for one event go through getEventComments,
     * postEventComment and deleteEventComment, each keyed by the event id in the path.
     */
    @GET("events")
    suspend fun getEvents(@Header("Authorization") authorization: String,
                      @QueryMap options: Map<String, String>): Response<String>

    /**
     * Uses the same multipart layout as postReview, with the review id in the path and options
     * appended as query parameters. For example, reviewId "5" with an empty map posts to
     * reviews/5/modify. Unlike postReview, this URL carries no fixed version query.
     */
    @Multipart
    @POST("reviews/{review-id}/modify")
    suspend fun modifyReview(@Header("Authorization") authorization: String,
                                 @Path("review-id") reviewId: String,
                                 @Part("json") jsonBody: RequestBody,
                                 @Part images: List<MultipartBody.Part>,
                                 @QueryMap options: Map<String, String>
    ): Response<String>

    // 리뷰 리스트 조회
    @GET("products/{product-id}/reviews?version=28")
    suspend fun getProductReviews(@Header("Authorization") authorization:String,
                          @Path("product-id") productId:String,
                          @QueryMap options: Map<String, String>) : Response<String>

    // 이벤트 댓글
    @GET("events/{itemId}/comments")
    suspend fun getEventComments(@Header("Authorization") authorization: String,
                     @Path("itemId") itemId: String,
                     @QueryMap options: Map<String, String>) : Response<String>

    // 쿠폰샵 브랜드 상품 조회
    @GET("couponshop/brands/{brand_id}/products")
    suspend fun getBrandProducts(@Header("Authorization") authorization: String,
                                          @Path("brand_id") brandId: String,
                                         @QueryMap options: Map<String, String>)
                                           : Response<String>

    // 특정 상품 특정 후기 삭제 API
    @DELETE("reviews/{review-id}")
    suspend fun deleteReview(@Header("Authorization") authorization:String,
                             @Path("review-id") reviewId:String) : Response<String>

    // 이벤트 답글 작성
    @POST("events/{itemId}/comments")
    suspend fun postEventComment(@Header("Authorization") authorization: String,
                          @Path("itemId") itemId: String,
                          @Body jsonObject: JsonObject
    ): Response<String>

    // 쿠폰샵 주문 세부 사항 조회
    @GET("couponshop/orders/{order_no}/detail")
    suspend fun getCouponshopOrderDetail(@Header("Authorization") authorization: String,
                                         @Path("order_no") orderNo: String): Response<String>

    // 쿠폰샵 리스트 조회
    @GET("couponshop/brands")
    suspend fun getCouponshopBrands(@Header("Authorization") authorization: String,
                                  @QueryMap options: Map<String, String>,): Response<String>

    // 특정 상품 특정 후기 좋아요 해제 API
    @DELETE("reviews/{review-id}/likes")
    suspend fun deleteReviewLike(@Header("Authorization") authorization:String,
                             @Path("review-id") reviewId:String) : Response<String>

    /**
     * Shares its path with getProductReviewImagesById. This one binds the segment under product_no
     * and appends options, while the other sends no query parameters. Review lists with query
     * options are read through getProductReviews, which adds version=28, or through
     * getProductReviewList, which adds none.
     */
    @GET("products/{product_no}/reviews/images")
    suspend fun getProductReviewImages(@Header("Authorization") authorization: String,
                                    @Path("product_no") productNo: String,
                                    @QueryMap options: Map<String, String>)
                                                : Response<String>

    // 신고
    @POST("report/{item-id}/{reason-id}?version=2201")
    suspend fun postReport(@Header("Authorization") authorization: String
                               ,@Path("item-id") reviewId: String
                               ,@Path("reason-id") reasonId:String
                               ,@QueryMap options: Map<String, String>
    ): Response<String>

    // 전체 리뷰에 사진 리스트 조회
    @GET("products/{product-id}/reviews/images")
    suspend fun getProductReviewImagesById(@Header("Authorization") authorization:String,
                    @Path("product-id") productId:String) : Response<String>

    // 쿠폰샵 상품 상세 정보 Get
    @GET("couponshop/products/{product_id}")
    suspend fun getCouponshopProduct(@Header("Authorization") authorization: String,
                                     @Path("product_id") productNo: String)
    : Response<String>

    // 쿠폰 주문 재 발송 API
    @GET("couponshop/orders/detail/{order_detail_no}/resend")
    suspend fun resendCouponshopOrder(@Header("Authorization") authorization:String,
                                      @Path("order_detail_no") orderNo:String)
        : Response<String>

    // 후기 작성시 옵션 조회 API
    @GET("reviews/additional-info")
    suspend fun getReviewAdditionalInfo(@Header("Authorization") authorization: String,
                                        @QueryMap queryMap: Map<String, String>)
                                             : Response<String>

    // 리뷰 리스트 조회(작성 가능한 상품, 작성 완료된 후기)
    @GET("products/{product-id}/reviews")
    suspend fun getProductReviewList(@Header("Authorization") authorization: String,
                               @Path("product-id") productId: String,
                               @QueryMap queryMap: Map<String, String>)
                                        : Response<String>

    // 쿠폰샵 주문지 리스트 조회
    @GET("couponshop/orders")
    suspend fun getCouponshopOrders(@Header("Authorization") authorization: String,
                                          @QueryMap queryMap: Map<String, String>)
                                                    : Response<String>

    // 특정 상품 특정 후기 좋아요 등록 API
    @POST("reviews/{review-id}/likes")
    suspend fun postReviewLike(@Header("Authorization") authorization:String,
                             @Path("review-id") reviewId:String) : Response<String>
}
