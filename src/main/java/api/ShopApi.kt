/*
 * Declares Retrofit suspend calls for ordering and after-sale flows: orderer info, checkout, order
 * verification, order detail, cancel, refund and confirm. It also covers cart, coupons, delivery
 * addresses, bookmarks and folders, restock notices, alarms, notices, banners and payment methods.
 * Each call takes the Authorization header value and returns the raw body as a String in Response,
 * so HTTP error statuses come back as a Response to inspect, while network errors throw. Order
 * calls also carry a g-auth-key header; two of them accept it as nullable, and Retrofit omits a
 * header whose value is null. Bodies are a JsonObject, an OrderBody for checkout, or multipart
 * parts for refunds with images.
 */
package api

import com.google.gson.JsonObject
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit turns non-String arguments into text: the Int count and notice number fill path
 * segments, and the Boolean values in getCommonMeta's map go out as true or false. Cancellation
 * uses four distinct requests: DELETE, GET and POST on orders/detail/{id}/cancel, and PUT on
 * orders/{id}/cancel. The chosen method and path therefore decide which server route is reached.
 */
interface ShopApi {

    /*
        Shop
    */

    // 주문자 정보 저장
    @POST("orderer")
    suspend fun postOrderer(@Header("Authorization") authorization: String,
                            @Body jsonObject: JsonObject
    ): Response<String>

    // 주문 취소
    @DELETE("orders/detail/{orderId}/cancel")
    suspend fun cancelOrder(@Header("Authorization") authorization: String,
                            @Header("g-auth-key") gAuthKey: String,
                            @Path("orderId") orderId:String):Response<String>

    // 주문 환불 견적 Get
    @GET("orders/detail/{orderId}/refund/estimate")
    suspend fun getRefundEstimate(@Header("Authorization") authorization:String,
                                  @Header("g-auth-key") gAuthKey: String?,
                                  @Path("orderId") orderId:String,
                                  @QueryMap queryMap: Map<String, String>):Response<String>

    // 배송지 상세 요청사항 수정
    @PUT("delivery/addresses/{address-id}/request-info")
    suspend fun updateAddressRequestInfo(@Header("Authorization") authorization:String,
                                         @Path("address-id") addressId:String,
                                         @Body jsonObject: JsonObject): Response<String>

    // 품절상품의 입고 알림 삭제
    @DELETE("products/{product-id}/notice/restock")
    suspend fun deleteRestockNotice(@Header("Authorization") authorization:String,
                                    @Path("product-id") productId:String) : Response<String>

    // 마이페이지 메뉴 별 or 주문상태 별 주문 수량확인
    @GET("users/notice/mypage-badge")
    suspend fun getMypageBadgeNotice(@Header("Authorization") authorization:String) : Response<String>

    // 품절 상품 입고 알림 신청
    @POST("products/{product-id}/notice/restock")
    suspend fun createRestockNotice(@Header("Authorization") authorization:String,
                                    @Path("product-id") productId:String) : Response<String>

    // 특정 상품 상품문의 삭제
    @DELETE("products/{productId}/inquiries/{inquiryId}")
    suspend fun deleteProductInquiry(@Header("Authorization") authorization:String,
                                     @Path("productId") productId:String,
                                     @Path("inquiryId") inquiryId:String) : Response<String>

    // 휴지통 브랜드/상품 삭제
    @HTTP(method = "DELETE", path = "bookmarks/trash", hasBody = true)
    suspend fun deleteBookmarkTrash(@Header("Authorization") authorization:String,
                                    @Body jsonObject: JsonObject) : Response<String>

    // 알림 확인 메시지 전송
    @PUT("alarms/confirm")
    suspend fun confirmAlarms(@Header("Authorization") authorization:String) : Response<String>

    // 주문 취소 정보 Get
    @GET("orders/detail/{order_id}/cancel")
    suspend fun getOrderCancelInfo(@Header("Authorization") authorization: String,
                                   @Header("g-auth-key") gAuthKey: String,
                                   @Path("order_id") orderId: String,
                                   @QueryMap queryMap: Map<String, String>) : Response<String>

    // 주문 취소 Post
    @POST("orders/detail/{orderId}/cancel")
    suspend fun postOrderCancel(@Header("Authorization") authorization: String,
                                @Header("g-auth-key") gAuthKey: String,
                                @Path("orderId") orderId: String,
                                @Body bean: JsonObject,
                                @QueryMap queryMap : Map<String, String>,) : Response<String>

    // 공통 정보 받기 API
    @GET("common/meta?version=2305")
    suspend fun getCommonMeta(@Header("Authorization") authorization: String,
                              @QueryMap queryMap: Map<String, Boolean>) : Response<String>

    // 주문 취소
    @PUT("orders/{orderId}/cancel")
    suspend fun putOrderCancel(@Header("Authorization") authorization:String,
                               @Header("g-auth-key") gAuthKey: String,
                               @Path("orderId") orderId:String) : Response<String>

    /**
     * Reads alarms with filters from options. confirmAlarms is a separate PUT with no body that
     * takes only the authorization value.
     */
    @GET("alarms")
    suspend fun getAlarms(@Header("Authorization") authorization: String,
                          @QueryMap options: Map<String, String>): Response<String>

    // 개별 폴더 명 수정 API
    @PUT("bookmarks/folders/{folder_id}")
    suspend fun updateBookmarkFolder(@Header("Authorization") authorization: String,
                               @Path("folder_id") folderId: String,
                               @Body jsonObject: JsonObject) : Response<String>

    /**
     * Reads the cart with options as query parameters. deleteCart hits the same path with DELETE
     * and no body, so the items to remove travel only in its query map. updateCartCount sets one
     * line through the path: productNo "123" and count 2 give PUT cart/123/count/2.
     */
    @GET("cart")
    suspend fun getCart(@Header("Authorization") authorization: String,
                        @QueryMap options: Map<String, String>): Response<String>

    /**
     * Coupons for an order are read with options as query parameters. Seller coupons come from
     * getSellerCoupons by seller id, and downloads go through downloadCoupons with a JSON body and
     * a fixed version=2102 query.
     */
    @GET("orders/coupons")
    suspend fun getOrderCoupons(@Header("Authorization") authorization: String,
                                @QueryMap options: Map<String, String>): Response<String>

    // 장바구니 제품 수량 수정 API
    @PUT("cart/{product_id}/count/{count}")
    suspend fun updateCartCount(@Header("Authorization") authorization: String,
                                @Path("product_id") productNo: String,
                                @Path("count") count:Int) : Response<String>

    // 주문 구매 확정 POST
    @POST("orders/detail/{orderId}/confirm")
    suspend fun confirmOrder(@Header("Authorization") authorization: String,
                            @Path("orderId") orderId: String) : Response<String>

    // 개별 선택 셀러 북마크 삭제 API
    @HTTP(method = "DELETE", path = "bookmarks?type=seller", hasBody = true)
    suspend fun deleteSellerBookmarks(@Header("Authorization") authorization:String,
                                      @Body jsonObject: JsonObject): Response<String>

    // 셀러 북마크 추가 API
    @POST("bookmarks?type=seller")
    suspend fun addSellerBookmarks(@Header("Authorization") authorization:String,
                                      @Body jsonObject: JsonObject) : Response<String>

    // 환불 상세정보 Get
    @GET("orders/detail/{orderId}/refund/detail")
    suspend fun getRefundDetail(@Header("Authorization") authorization: String,
                                @Header("g-auth-key") gAuthKey: String,
                                @Path("orderId") orderId: String) : Response<String>

    // 나의 주문 배송지 추가 정보 수정
    @PUT("delivery/addresses/{address-id}/additional-info")
    suspend fun updateAddressAdditionalInfo(@Header("Authorization") authorization: String,
                                            @Path("address-id") addressId: String,
                                            @Body jsonObject: JsonObject) : Response<String>

    /**
     * Has no query map and a fixed version=2207 query, so every call requests the same URL and
     * differs only in the authorization value.
     */
    @GET("banners?version=2207")
    suspend fun getBanners(@Header("Authorization") authorization: String): Response<String>

    /**
     * Lists addresses with options as query parameters. A single address is changed by id through
     * updateAddressRequestInfo or updateAddressAdditionalInfo, each a PUT with a JSON body, and
     * removed by deleteDeliveryAddress.
     */
    @GET("delivery/addresses")
    suspend fun getDeliveryAddresses(@Header("Authorization") authorization: String,
                                     @QueryMap options: Map<String, String>) : Response<String>

    /**
     * A PUT with no body, where checkoutId alone, percent-encoded into the path, picks the
     * checkout, so "c1" gives checkout/c1/inventory/restore. postCheckout carries no such id in
     * its path.
     */
    @PUT("checkout/{checkout-id}/inventory/restore")
    suspend fun restoreCheckoutInventory(@Header("Authorization") authorization:String,
                                         @Path("checkout-id") checkoutId:String) : Response<String>

    /**
     * OrderBody is serialized into the request body by the converter configured on the Retrofit
     * instance. The Device-Os header takes its value from the os parameter, and version=2203 is
     * always in the URL.
     */
    @POST("checkout?version=2203")
    suspend fun postCheckout(
        @Header("Authorization") authorization: String,
        @Header("Sid") sid: String,
        @Header("Device-Os") os: String,
        @Body orderBody: OrderBody
    ): Response<String>

    // 폴더 삭제
    @DELETE("bookmarks/folders/{folder_id}")
    suspend fun deleteBookmarkFolder(@Header("Authorization") authorization:String,
                                     @Path("folder_id") folderId:String) : Response<String>

    // 개별 상품 북마크 추가 API
    @POST("bookmarks?type=product")
    suspend fun addProductBookmarks(@Header("Authorization") authorization:String,
                                    @Header("Sid") sid: String,
                                    @Header("Device-Os") deviceOs:String,
                                    @Body jsonObject: JsonObject) : Response<String>

    // 환불 취소
    @DELETE("orders/detail/{orderId}/refund")
    suspend fun deleteOrderRefund(@Header("Authorization") authorization:String,
                                  @Header("g-auth-key") gAuthKey: String,
                                  @Path("orderId") orderId:String) : Response<String>

    // 장바구니 아이템 삭제
    @DELETE("cart")
    suspend fun deleteCart(@Header("Authorization") authorization: String,
                           @QueryMap options: Map<String, String>): Response<String>

    // 마켓쿠폰 리스트에서 바로 다운로드 API (v2102)
    @POST("coupons/multiple/download?version=2102")
    suspend fun downloadCoupons(@Header("Authorization") authorization: String,
                                    @Body  jsonObject: JsonObject) : Response<String>

    /**
     * Posts p2 as a JSON body together with the g-auth-key header, and the URL has no query part.
     * confirmOrder and confirmOrderDetail post to the same orders/detail/{orderId}/confirm path;
     * they differ only in that the second also sends g-auth-key.
     */
    @POST("orders/verification")
    suspend fun verifyOrders(@Header("Authorization") authorization: String,
                             @Header("g-auth-key") gAuthKey: String,
                             @Body p2: JsonObject): Response<String>

    // 환불 이유 모두 가져오기 API (v2301)
    @GET("orders/detail/{orderDetailNo}/refund/reason/list?version=2301")
    suspend fun getRefundReasons(@Header("Authorization") authorization:String,
                                 @Path("orderDetailNo") orderDetailNo:String) : Response<String>

    // 장바구니 제품 수 조회 API
    @GET("cart/count")
    suspend fun getCartCount(@Header("Authorization") authorization: String)
            : Response<String>

    // 폴더 생성
    @POST("bookmarks/folders")
    suspend fun createBookmarkFolder(@Header("Authorization") authorization:String,
                                     @Body jsonObject: JsonObject) : Response<String>

    /**
     * Payment methods are read with options as query parameters and no extra headers.
     * getOrderDetail reads one order under orders/{order_id}/detail, a different path from the
     * orders/detail/{orderId} routes used for cancel, refund and confirm. getRefundReasons instead
     * binds its id as orderDetailNo and adds version=2301.
     */
    @GET("bpay/payments/methods")
    suspend fun getPaymentMethods(@Header("Authorization") authorization: String,
                                  @QueryMap options: Map<String, String>): Response<String>

    // 주문 목록 상세 조회 API
    @GET("orders/{order_id}/detail")
    suspend fun getOrderDetail(@Header("Authorization") authorization: String,
                               @Header("g-auth-key") gAuthKey: String,
                               @Path("order_id") orderId: String,
                               @QueryMap options: Map<String, String>): Response<String>
    // 공지사항 리스트 조회 API
    @GET("users/notice")
    suspend fun getNotices(@Header("Authorization") authorization: String,
                           @QueryMap options: Map<String, String>): Response<String>

    // 구매 주문 확정 POST API
    @POST("orders/detail/{orderId}/confirm")
    suspend fun confirmOrderDetail(@Header("Authorization") authorization: String,
                             @Header("g-auth-key") gAuthKey: String,
                             @Path("orderId") orderId: String): Response<String>

    // 공지사항 상세 조회 API
    @GET("users/notice/{notice_no}")
    suspend fun getNotice(@Header("Authorization") authorization: String,
                          @Path("notice_no") noticeId: Int): Response<String>

    // 특정 주문 조회 API
    @GET("orders")
    suspend fun getOrdersByStatus(@Header("Authorization") authorization: String,
                        @Header("g-auth-key") gAuthKey: String?,
                        @Query("status-group") oderStateId: String?,
                        @QueryMap options: Map<String, String>
    ): Response<String>

    // 셀러 쿠폰 리스트 API
    @GET("sellers/{seller_id}/coupons")
    suspend fun getSellerCoupons(@Header("Authorization") authorization: String,
                                    @Path("seller_id") seller_id: String) : Response<String>

    // 이미지 첨부 환불 신청 API
    @Multipart
    @POST("orders/detail/{orderId}/refund-with-image")
    suspend fun postRefundWithImages(@Header("Authorization") authorization: String,
                                     @Header("g-auth-key") gAuthKey: String,
                                     @Path("orderId") orderId: String,
                                     @Part("json") jsonObject: RequestBody,
                                     @Part images: List<MultipartBody.Part>): Response<String>

    /**
     * All filters come from options. This differs from getOrdersByStatus, whose status-group query
     * Retrofit leaves out when oderStateId is null, just as it leaves out g-auth-key there when
     * gAuthKey is null.
     */
    @GET("orders/temporary")
    suspend fun getTemporaryOrders(@Header("Authorization") authorization: String,
                         @QueryMap options: Map<String, String>): Response<String>

    /**
     * Takes only the authorization value and sends no query. postRefundWithImages sends the same
     * multipart layout as the review uploads, a json part plus one part per image, together with
     * g-auth-key.
     */
    @GET("orders/self/count")
    suspend fun getSelfOrderCount(@Header("Authorization") authorization: String): Response<String>

    // 북마크 정렬 API
    @PUT("bookmarks/sort")
    suspend fun sortBookmarks(@Header("Authorization") authorization: String,
                              @QueryMap options: Map<String, String>,
                              @Body jsonObject: JsonObject) : Response<String>

    @HTTP(method = "DELETE" , path = "bookmarks?type=product", hasBody = true)
    suspend fun deleteProductBookmarks(@Header("Authorization") authorization:String,
                                       @Body jsonObject: JsonObject): Response<String>

    // 배송지 삭제
    @DELETE("delivery/addresses/{address-id}")
    suspend fun deleteDeliveryAddress(@Header("Authorization") authorization:String,
                                      @Path("address-id") addressId:String) : Response<String>
}
