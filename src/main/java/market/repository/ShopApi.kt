/*
 * Maps the api2.ShopApi contract onto the injected API services and session holder. Each override
 * prepares query parameters or a request body at call time, then returns a cold Flow whose block
 * runs a per-endpoint operation object or helper only when the flow is collected. Parameter edits,
 * logging, casts and body building therefore happen even if the returned flow is never collected,
 * while the work inside the block waits for collection. Most operations are constructed with this
 * instance as an argument. A few overrides return a flow produced by another call directly,
 * without a new flow builder.
 */
package market.repository

import kotlinx.serialization.json.Json
import api.BookmarkApi
import api.HomeApi
import api.MainProductApi
import api.ProductApi
import api.ProductInquiryApi
import api.RecommendApi
import api.RecommendApi2
import api.ReviewApi
import api.TrackerApi
import api.UserService
import app.text2.TextHelper
import com.google.gson.JsonObject
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brandi.response.CommentsEntity
import response.ItemType
import brandi.response.UsersReviewsIsFirstData
import session.AuthSessionHolder
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.model.Result
import app.model.RootData
import brandi.response.CouponCallBackListData
import brandi.response.EventListResponse
import brandi.response.EventListWithTotalCountData
import brandi.response.PhotoReviewData
import brandi.response.ProductListData
import brandi.response.BookmarksDeleteData
import brandi.response.InquiriesListData
import brandi.response.ProductListDataWithTotalCount
import response.ReviewResponse
import brandi.response.MyBannersData
import brandi.response.BookmarkedSellersData
import brandi.response.CommentsListData
import brandi.response.CouponModels
import brandi.response.FolderEditorData
import brandi.response.SellerListData
import brandi.response.FolderDeleteData
import brandi.response.SellersMultipleBookmarksData
import brandi.response.CouponAvailableProductData
import brandi.response.UserNoticeDetailResponse
import brandi.response.SellerProductsWithCategoryData
import brandi.response.AvailableReviewResponse
import brandi.response.BookMarkRoute
import brandi.response.MultipleBookmarkResponse
import kotlinx.coroutines.flow.emitAll
import brandi.response.AlarmCountResponse
import brandi.response.MyPageBadgeResponse
import brandi.response.BookMarkResponseData
import brandi.response.ProductsReviewsDataWithTabType
import brandi.response.BrandiHomeData
import brandi.response.AutoCompleteData
import response.ProductSectionData

/**
 * Implements api2.ShopApi. Each method builds the query map or body it needs and wraps an
 * operation object that holds this instance. Maps passed in are often changed in place, so callers
 * should not reuse them expecting them to be untouched.
 */
class ShopApi(
    val userService: UserService,
    val productApi: ProductApi,
    val productInquiryApi: ProductInquiryApi,
    val trackerApi: TrackerApi,
    val recommendApi2: RecommendApi2,
    val mainProductApi: MainProductApi,
    val recommendApi: RecommendApi,
    val reviewApi: ReviewApi,
    val shopApi: api.ShopApi,
    val bookmarkApi: BookmarkApi,
    val homeApi: HomeApi,
    val sessionManager: AuthSessionHolder
) : api2.ShopApi {

    /**
     * Computed on every read, with no backing field, so it always reflects the token currently
     * held by sessionManager.filterDataSource; a null token yields an empty string rather than
     * null.
     */
    val sessionId: String
        get() {
            val session = sessionManager.filterDataSource.accessToken
            return session ?: ""
        }

    /**
     * Read afresh on each access like sessionId; a null user id becomes an empty string through
     * orEmpty.
     */
    val userId: String
        get() = sessionManager.filterDataSource.userId.orEmpty()

    override fun fetchSection1(productId: String?, sectionId: String): Flow<*> {
        // A null, empty or whitespace-only productId is normalised to null, so, for example, "  "
        // and "" are both forwarded as null rather than as blank text.
        var pid = productId
        if (pid.isNullOrBlank()) {
            pid = null
        }
        // Built fresh on each call, so no caller map is touched; the three literal values are the
        // same for every section1 request.
        val params = HashMap<String, String>().apply {
            put("res-type", "section1")
            put("is-no-option", "Y")
            put("version", "2205")
        }
        // The normalised id is placed in a Ref.ObjectRef holder, and ProductsSectionFlow receives
        // that holder. Inside the flow block, this is the FlowCollector and this@ShopApi is the
        // repository, and both are passed.
        val productIdRef = kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = pid }
        return flow<Result<BookMarkRoute>> { ProductsSectionFlow(this, this@ShopApi, productIdRef, sectionId, params).emitResult() }
    }

    override fun fetchVersion2102ById(counselingId: String, params: HashMap<String, String>?): Flow<*> {
        // When params is null, nothing is added and the null map is passed on as is. Otherwise the
        // caller's map receives the version entry at call time, before any collection.
        params?.let {
            TextHelper.addValueToMapList("version", "2102", it)
        }
        // The operation object itself is handed to flow as its block, so it runs on each
        // collection.
        return flow(GetOverseasEventByIdCoroutine(this, counselingId, params))
    }

    /**
     * The argument named offset is sent as "offset", and the page size "limit" is fixed at 30.
     */
    override fun fetchPageOffset(offset: Int, productNo: String): Flow<*> {
        // mapOf returns a read-only Map rather than a HashMap, and no caller map is involved. For
        // example, offset 60 yields {offset=60, limit=30}.
        val params = mapOf(
            Pair("offset", offset.toString()),
            Pair("limit", 30.toString())
        )
        return flow<Result<PhotoReviewData>> { emitProductPhotoReviews(this@ShopApi, productNo, params) }
    }

    override fun getReportReasons(): Flow<Result<*>> {
        return flow<Result<*>> { ReportReasonsSafeCall(this@ShopApi)(this) }
    }

    override fun getInquiries(params: HashMap<String, String>): Flow<Result<InquiriesListData>> {
        // No parameters are added. The caller's map goes to InquiriesFlow as is, and emitInquiries
        // runs with that object as its receiver.
        return flow<Result<InquiriesListData>> { with(InquiriesFlow(this@ShopApi, params)) { emitInquiries() } }
    }

    override fun getMyBanners(): Flow<Result<MyBannersData>> {
        return flow<Result<MyBannersData>> { with(GetBannersLambda) { collectBanners(this@ShopApi) } }
    }

    override fun getBookmarkMain(): Flow<Result<*>> {
        // The call inside the block takes the repository, so it resolves to another function named
        // getBookmarkMain rather than to this override, which takes no arguments.
        return flow<Result<*>> { getBookmarkMain(this@ShopApi) }
    }

    override fun deleteReviewLike(reviewId: String): Flow<Result<RootData>> {
        // with makes the DeleteReviewsLikesSuspend instance the receiver, so invokeSuspend is
        // called on it inside this flow's block.
        return flow<Result<RootData>> { with(DeleteReviewsLikesSuspend(this@ShopApi, reviewId)) { invokeSuspend() } }
    }

    override fun postEvaluation(
        id: String,
        reason: String,
        height: Int,
        shirtSize: String?,
        pantsSize: String?,
        footwearSize: String?,
        satisfaction: Int,
        wearingSensationCode: String?,
        deletedImages: ArrayList<*>?,
        imageFiles: ArrayList<*>?,
        isReportReview: Boolean
    ): Flow<*> {
        // The review body is three nested JSON objects: user and evaluation are filled first and
        // then attached under root.
        val root = JSONObject()
        val user = JSONObject()
        val evaluation = JSONObject()

        user.put("height", height)
        // Each nullable size is written as an empty string when null, so the user object always
        // carries all three size keys. wearing_sensation_code below follows the same rule.
        if (shirtSize != null) {
            user.put("shirt_size", shirtSize)
        } else {
            user.put("shirt_size", "")
        }
        if (pantsSize != null) {
            user.put("pants_size", pantsSize)
        } else {
            user.put("pants_size", "")
        }
        if (footwearSize != null) {
            user.put("footwear_size", footwearSize)
        } else {
            user.put("footwear_size", "")
        }

        evaluation.put("satisfaction", satisfaction)
        if (wearingSensationCode != null) {
            evaluation.put("wearing_sensation_code", wearingSensationCode)
        } else {
            evaluation.put("wearing_sensation_code", "")
        }

        // The type depends only on isReportReview, not on whether imageFiles has entries: true
        // gives "photo" and false gives "text".
        root.put("type", if (isReportReview) "photo" else "text")
        root.put("text", reason)
        root.put("user", user)
        root.put("evaluation", evaluation)

        // delete_image_id is written only when at least one image is listed. Ids are joined with
        // commas and no trailing comma, so images with ids 12 and 40 give "12,40". Each element
        // must be an ImagesBean, or the cast throws ClassCastException before any flow is
        // returned.
        if (deletedImages != null && deletedImages.size > 0) {
            val ids = StringBuilder()
            val count = deletedImages.size
            for (i in 0 until count) {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                val bean = deletedImages[i] as UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean
                ids.append(bean.id)
            }
            root.put("delete_image_id", ids.toString())
        }

        // The full JSON text is logged at call time, whether or not the flow is later collected.
        AppLogger.logBody(root.toString())

        // The JSON string travels as a single request body labelled multipart/form-data, not
        // application/json.
        val requestBody = root.toString().toRequestBody("multipart/form-data".toMediaType())

        // parts stays null when imageFiles is null or empty. orEmpty below turns that into an
        // empty list, so the operation always receives a non-null list.
        var parts: ArrayList<MultipartBody.Part>? = null
        if (imageFiles != null && imageFiles.size > 0) {
            parts = ArrayList()
            val count = imageFiles.size
            for (i in 0 until count) {
                val file = imageFiles[i] as File
                val part = MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/*".toMediaType()))
                parts.add(part)
            }
        }

        // The version query lives in a fresh map, so no caller map is affected.
        val query = HashMap<String, String>()
        TextHelper.addValueToMapList("version", "2209", query)
        return flow<Result<ReviewResponse>> { postReviewsModifyCall(this@ShopApi, id, requestBody, parts.orEmpty(), query) }
    }

    override fun guestSelfRecommend(params: HashMap<String, String>): Flow<*> {
        // The inner call takes the repository as well as the map, so it is a different function
        // from this one-argument override.
        return flow<Result<ProductListData>> { guestSelfRecommend(this@ShopApi, params) }
    }

    override fun fetchEmpty(): Flow<*> {
        // A new empty map is created on every call of this method and handed to
        // UsersSelfMetaContinuation, which also serves as the flow's block.
        return flow(UsersSelfMetaContinuation(this, HashMap<String, String>()))
    }

    /**
     * limit is sent as "limit" and offset as "offset". is-first is "false" here, unlike
     * fetchPaged.
     */
    override fun fetchPageRange(limit: Int, offset: Int): Flow<*> {
        // For example, limit 20 and offset 40 yield {is-first=false, limit=20, offset=40}.
        val params = HashMap<String, String>().apply {
            put("is-first", "false")
            put("limit", limit.toString())
            put("offset", offset.toString())
        }
        return flow<Result<BookmarkedSellersData>> { BookmarkSellerNewProductContinuation(this@ShopApi, params)(this) }
    }

    override fun postRaw(body: JsonObject): Flow<*> {
        // Nothing is added to the caller's JsonObject here; it goes to PostTrackerEventCoroutine
        // as given.
        return flow<Result<RootData>> { PostTrackerEventCoroutine(this@ShopApi, body)(this) }
    }

    override fun fetchNewTabs(params: HashMap<String, String>): Flow<*> {
        // Three entries go into the caller's map at call time. Unlike fetchNewTabsV2, this also
        // adds is-first = "true".
        TextHelper.addValueToMapList("tab-type", "new", params)
        TextHelper.addValueToMapList("is-first", "true", params)
        TextHelper.addValueToMapList("version", "2201", params)
        return flow<Result<*>> { getMainNewFirst(this@ShopApi, params) }
    }

    override fun getSellerMeta(sellerNo: String): Flow<*> {
        return flow<Result<Any?>> { getSellersMeta(this@ShopApi, sellerNo) }
    }

    override fun getComments(eventId: String, queryParams: HashMap<String, String>): Flow<*> {
        // queryParams is forwarded untouched, and eventId is a separate argument rather than a map
        // entry.
        return flow<Result<CommentsListData>> { with(GetEventsCommentsSuspend(this@ShopApi, eventId, queryParams)) { invokeSuspend() } }
    }

    override fun getSellersCoupons(sellerId: String): Flow<*> {
        // SellersCouponsFetch receives the collector first and the repository last, then is
        // invoked with no arguments.
        return flow<Result<CouponModels>> { SellersCouponsFetch(this, sellerId, this@ShopApi)() }
    }

    override fun requestImages(productId: String): Flow<Result<*>> {
        // emitReviewImages takes productId first and the repository second, the reverse of most
        // helper calls in this class.
        return flow<Result<*>> { emitReviewImages(productId, this@ShopApi) }
    }

    override fun fetchBySearch(productId: String, params: HashMap<String, String>): Flow<*> {
        // RecommendCurationProductsCoroutine.run receives the collector, the repository, the id
        // and the caller's map, in that order.
        return flow<Result<ProductListData>> { RecommendCurationProductsCoroutine.run(this, this@ShopApi, productId, params) }
    }

    override fun memberSelfRecommend(queryParams: HashMap<String, String>): Flow<*> {
        return flow<Result<ProductListData>> { UsersSelfRecommendSuspend(this@ShopApi, queryParams) }
    }

    override fun addReviewLike(reviewId: String): Flow<Result<RootData>> {
        return flow<Result<RootData>> { postReviewsLikes(this@ShopApi, reviewId) }
    }

    override fun fetchNewTabsV2(params: HashMap<String, String>): Flow<*> {
        // Only tab-type and version are added, with no is-first entry, in contrast with
        // fetchNewTabs.
        TextHelper.addValueToMapList("tab-type", "new", params)
        TextHelper.addValueToMapList("version", "2201", params)
        return flow<Result<ProductListData>> { with(GetMainNewLambda) { collectMainNew(this@ShopApi, params) } }
    }

    override fun updateFolderName(folderId: String, folderName: String): Flow<*> {
        // folderName comes before folderId when the operation is built, the reverse of this
        // method's parameter order.
        return flow<Result<FolderEditorData>> { PutBookmarksFoldersCoroutine(folderName, folderId, this@ShopApi)(this) }
    }

    override fun getBookmarkedAndRecommendedSellers(params: HashMap<String, String>): Flow<*> {
        // q is the same object as params, not a copy, so the direct put overwrites any is-first
        // value the caller set; for example, "false" becomes "true".
        val q = params
        q.put("is-first", "true")
        return flow<Result<Any>> { BookmarksSellersIsFirstCollector(this@ShopApi, q).collect(this) }
    }

    override fun getTodayDeliveryProducts(params: HashMap<String, String>?): Flow<Result<*>> {
        // Only a non-null map gets the version entry. A null map is forwarded, so the operation
        // receives null.
        params?.let { TextHelper.addValueToMapList("version", "2201", it) }
        return flow<Result<ProductListData>> { TodayDeliveryFallbackCoroutine(this@ShopApi, params)(this) }
    }

    override fun fetchVersion2102(params: HashMap<String, String>): Flow<*> {
        TextHelper.addValueToMapList("version", "2102", params)
        // getSellersMain returns a flow, and emitAll forwards each of its emissions into this one.
        // That inner flow is obtained only when this flow is collected.
        return flow<Result<SellerListData>> { emitAll(getSellersMain(params)) }
    }

    override fun deleteFolder(folderId: String): Flow<*> {
        return flow<Result<FolderDeleteData>> { DeleteBookmarksFolderContinuation(this@ShopApi, folderId)(this) }
    }

    override fun postJson(json: JsonObject): Flow<*> {
        return flow<Result<SellersMultipleBookmarksData>> { SellersBookmarksPostCall(this@ShopApi, json)(this) }
    }

    override fun fetchFilteredFive(
        folderId: Int?,
        limit: Int?,
        offset: Int?,
        isQuickMenuClicked: Boolean?,
        tabType: String
    ): Flow<*> {
        return flow<Result<*>> {
            // All nullable filter arguments go to BookmarksFetch unchanged, with no defaults
            // filled in here.
            BookmarksFetch(
                folderId,
                limit,
                offset,
                isQuickMenuClicked,
                tabType,
                this@ShopApi
            )(this)
        }
    }

    override fun getBookmarks(tabType: String): Flow<Result<ProductListData>> {
        return flow<Result<ProductListData>> { emitBookmarksOfTab(tabType, this@ShopApi) }
    }

    override fun deleteBookmarks(bookmarkIds: List<String>): Flow<Result<BookmarksDeleteData>> {
        // bookmarkIds is passed as given, and an empty list is not short-circuited here.
        return flow<Result<BookmarksDeleteData>> { emitDeleteBookmarks(bookmarkIds, this@ShopApi) }
    }

    override fun getBookmarksTrash(): Flow<Result<*>> {
        return flow<Result<*>> { BookmarksTrashCoroutine(this@ShopApi)(this) }
    }

    /**
     * couponId is wrapped as {"id": couponId} in the JSON body.
     */
    override fun postCouponDownload(couponId: String): Flow<Result<*>> {
        val params = JsonObject().apply {
            addProperty("id", couponId)
        }
        // The operation is built at call time with the repository, not with a collector, and is
        // then used directly as the flow's block.
        return flow(PostCouponDownloadFlow(this, params))
    }

    override fun getCouponsWithBenefits(params: HashMap<String, String>?): Flow<*> {
        // With a non-null map, the three entries are added in this order. With null, none are
        // added and null reaches CouponsBenefitsContinuation.
        params?.let { TextHelper.addValueToMapList("is-first", "true", it) }
        params?.let { TextHelper.addValueToMapList("device-type", "android", it) }
        params?.let { TextHelper.addValueToMapList("version", "2208", it) }
        return flow<Result<CouponModels>> { CouponsBenefitsContinuation(this@ShopApi, params)(this) }
    }

    override fun fetchPopularSearches(): Flow<Result<*>> {
        // Despite its name, this map holds only is-increase = "true", and it is rebuilt on each
        // call.
        val searchResultType = HashMap<String, String>().apply {
            put("is-increase", "true")
        }
        return flow<Result<Any>> { PopularSearchesCollector(this@ShopApi, searchResultType).collect(this) }
    }

    override fun fetchDeliveries(): Flow<*> {
        return flow<Result<*>> { getCartAd(this@ShopApi) }
    }

    override fun fetchLoggedIn(sellerId: String, query: String, params: HashMap<String, String>): Flow<*> {
        // userId is read and logged at call time, even if the flow is never collected. No
        // total-count entry is added, unlike fetchTotalCount, which otherwise calls the same
        // helper.
        AppLogger.log("toast logger sid : $userId")
        return flow<Result<ProductListDataWithTotalCount>> { emitSearchSellerProducts(this@ShopApi, sellerId, query, params) }
    }

    /**
     * The text argument becomes the body's "text", and eventId is passed separately.
     */
    override fun postComment(eventId: String, text: String): Flow<Result<*>> {
        val jsonBody = JsonObject().apply {
            addProperty("text", text)
        }
        // postEventsComments supplies its own flow, which is returned directly rather than
        // wrapped.
        return postEventsComments(eventId, jsonBody)
    }

    override fun getCouponProducts(couponId: String, queryParams: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<ProductListData>> { CouponProductsContinuation(this@ShopApi, couponId, queryParams)(this) }
    }

    override fun getEventsById(eventId: String, paging: HashMap<String, String>?): Flow<*> {
        // version is added only to a non-null paging map. getEventsByIdSuspend is called right
        // away, and its result becomes the flow's block.
        paging?.let { TextHelper.addValueToMapList("version", "2303", it) }
        return flow(getEventsByIdSuspend(eventId, paging))
    }

    override fun postSellersMultipleBookmarks(
        folderId: String,
        isAppLogin: Boolean,
        items: List<*>,
        isPrice: Boolean
    ): Flow<*> {
        // The cast to List<ProductListData.ProductDataBean> is unchecked because of type erasure.
        // A wrong element type fails only when that element is read, not at this line.
        return flow<Result<MultipleBookmarkResponse>> { MultipleBookmarksPost(this, items as List<ProductListData.ProductDataBean>, isPrice, folderId, isAppLogin, this@ShopApi)() }
    }

    /**
     * The body carries the secrecy flag, the text and the inquiry type. productId goes alongside it,
     * not inside it.
     */
    override fun postProductsInquiry(
        productId: String,
        text: String,
        inquiryTypeId: String,
        isSecret: Boolean
    ): Flow<*> {
        // is_secret is stored as a JSON boolean, while text and inquiry_type_id are strings.
        val jsonBody = JsonObject().apply {
            addProperty("is_secret", isSecret)
            addProperty("text", text)
            addProperty("inquiry_type_id", inquiryTypeId)
        }
        return flow<Result<RootData>> { emitPostProductsInquiries(this@ShopApi, productId, jsonBody) }
    }

    override fun fetchRanking(params: HashMap<String, String>): Flow<*> {
        return flow<Result<ProductListData>> { SpecialPriceCoroutine(this@ShopApi, params)(this) }
    }

    override fun getMyAlarmList(params: HashMap<String, String>): Flow<Result<*>> {
        // The flow from getAlarms is returned as is, without a new flow builder.
        return GetAlarmsCoroutine.getAlarms(this, params)
    }

    override fun fetchProductOptions(productId: String): Flow<*> {
        // ProductsOptionsFetcher.fetch runs when this method is called, and the flow it returns is
        // handed back unchanged.
        return ProductsOptionsFetcher(this, productId).fetch()
    }

    override fun fetchPairs(sellerId: String, categoryId: String, params: HashMap<String, String>): Flow<*> {
        return flow<Result<Any>> { SellersCategoriesProductCall(this@ShopApi, sellerId, categoryId, params).invoke(this) }
    }

    override fun getRecommendProducts(productId: String, params: HashMap<String, String>): Flow<Result<ProductListData>> {
        return flow<Result<ProductListData>> { RecommendProductsAtDetailFetch(this@ShopApi, productId, params)(this) }
    }

    override fun getReviewsAdditionalInfo(params: HashMap<String, String>): Flow<Result<*>> {
        return flow(ReviewsAdditionalInfoContinuation(this, params))
    }

    override fun getTodayDeliveryProductsByCategoryId(categoryId: String, params: HashMap<String, String>): Flow<Result<ProductListData>> {
        return flow<Result<ProductListData>> { TodayDeliveryProductsCoroutine.run(this, this@ShopApi, categoryId, params) }
    }

    override fun getUsersReviewsIsFirst(userId: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<*>> { UsersReviewsIsFirstFlow(this@ShopApi, userId, params)(this) }
    }

    override fun getUsersReviewsWritableIsFirst(userId: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<Any>> { WritableReviewsCall(this@ShopApi, userId, params)(this) }
    }

    override fun getCouponProductsWithCoupon(couponId: String, params: HashMap<String, String>?): Flow<Result<CouponAvailableProductData>> {
        // Only is-first is added to a non-null map, with no version entry, unlike
        // getCouponsWithBenefits.
        params?.let { TextHelper.addValueToMapList("is-first", "true", it) }
        return flow<Result<CouponAvailableProductData>> { GetCouponProductsCoroutine(this@ShopApi, couponId, params)(this) }
    }

    override fun postProductReview(
        reason: String,
        productId: String,
        parentId: String,
        optionName: String,
        sellerId: String,
        height: Int,
        shirtSize: String?,
        pantsSize: String?,
        footwearSize: String?,
        satisfaction: Int,
        wearingSensationCode: String?,
        files: ArrayList<*>?,
        orderDetailNo: String
    ): Flow<*> {
        // Product fields are written exactly as given. Only the user sizes and
        // wearing_sensation_code get empty-string defaults below, matching postEvaluation.
        val product = JSONObject()
        product.put("id", productId)
        product.put("parent_id", parentId)
        product.put("option_name", optionName)
        product.put("seller_id", sellerId)

        val user = JSONObject()
        user.put("height", height)
        if (shirtSize != null) {
            user.put("shirt_size", shirtSize)
        } else {
            user.put("shirt_size", "")
        }
        if (pantsSize != null) {
            user.put("pants_size", pantsSize)
        } else {
            user.put("pants_size", "")
        }
        if (footwearSize != null) {
            user.put("footwear_size", footwearSize)
        } else {
            user.put("footwear_size", "")
        }

        val evaluation = JSONObject()
        evaluation.put("satisfaction", satisfaction)
        if (wearingSensationCode != null) {
            evaluation.put("wearing_sensation_code", wearingSensationCode)
        } else {
            evaluation.put("wearing_sensation_code", "")
        }

        val root = JSONObject()
        // The type depends on whether files is null, not on its size: a non-null empty list sends
        // "photo" but adds no parts.
        root.put("type", if (files == null) "text" else "photo")
        root.put("text", reason)
        root.put("product", product)
        root.put("user", user)
        root.put("evaluation", evaluation)
        // order_detail_no sits at the top level of root, beside product, user and evaluation.
        root.put("order_detail_no", orderDetailNo)

        // MultipartBody.FORM is the multipart/form-data media type, so the body is labelled the
        // same way as in postEvaluation.
        val body = root.toString().toRequestBody(MultipartBody.FORM)

        var items: ArrayList<MultipartBody.Part>? = null
        // Each element must be a File, or the cast throws ClassCastException before the flow is
        // returned. Files become parts named "images" in list order.
        if (files != null) {
            items = ArrayList()
            val count = files.size
            for (i in 0 until count) {
                val file = files[i] as File
                val item = MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/*".toMediaType()))
                items.add(item)
            }
        }
        // Unlike postEvaluation, no version query map is sent and the body is not logged.
        return flow<Result<RootData>> { postReviews(this@ShopApi, body, items.orEmpty()) }
    }

    override fun getUserNoticeList(paging: HashMap<String, String>): Flow<*> {
        return flow<Result<Any?>> { userNoticeListCall(this@ShopApi, paging) }
    }

    override fun putAlarmsConfirm(): Flow<Result<*>> {
        // The call takes the repository, so it resolves to another putAlarmsConfirm rather than to
        // this no-argument override.
        return flow<Result<*>> { putAlarmsConfirm(this@ShopApi) }
    }

    override fun fetchByName(itemCode: String): Flow<*> {
        return flow<Result<*>> { getProductsBookmarks(this@ShopApi, itemCode) }
    }

    override fun createFolder(folderName: String): Flow<*> {
        return flow<Result<*>> { PostBookmarkFolderCall(folderName, this@ShopApi).invoke(this) }
    }

    override fun fetchHistory(params: HashMap<String, String>): Flow<*> {
        return flow<Result<*>> { overseasProductsFallback2(this@ShopApi, params) }
    }

    override fun fetchVersion2204(): Flow<*> {
        // addValueToMapList is applied to a new map inside apply, so this map holds only what that
        // call adds.
        val params = HashMap<String, String>().apply {
            TextHelper.addValueToMapList("version", "2204", this)
        }
        return flow(MarketHomePersonalFlow(this, params))
    }

    override fun fetchTotalCount(sellerId: String, query: String, params: HashMap<String, String>): Flow<*> {
        // total-count is added to the caller's map before the same logging and helper call used by
        // fetchLoggedIn and getSearchSellerProductsWithCount.
        TextHelper.addValueToMapList("total-count", "true", params)
        AppLogger.log("toast logger sid : $userId")
        return flow<Result<ProductListDataWithTotalCount>> { emitSearchSellerProducts(this@ShopApi, sellerId, query, params) }
    }

    override fun postCouponMultipleDownload(params: JsonObject): Flow<Result<CouponCallBackListData>> {
        return flow<Result<CouponCallBackListData>> { downloadCoupons(this@ShopApi, params) }
    }

    override fun fetchDefaultMap(): Flow<*> {
        // A new empty map is passed, so this request carries no caller parameters.
        return flow<Result<BrandiHomeData>> { BrandiHomeCoroutine(this@ShopApi, HashMap<String, String>()).invoke(this) }
    }

    override fun fetchCountedItems(query: String, filters: HashMap<String, String>?): Flow<*> {
        // Differs from searchProducts only in adding total-count and in accepting a null map,
        // which is forwarded as null.
        filters?.let { TextHelper.addValueToMapList("total-count", "true", it) }
        return flow<Result<*>> { SearchProductsCall(this@ShopApi, query, filters).invoke(this) }
    }

    override fun fetchItemList(params: HashMap<String, String>): Flow<*> {
        return flow<Result<*>> { OverseasProductsFallback(this@ShopApi, params)(this) }
    }

    override fun getProductsAd(productId: String): Flow<*> {
        return flow<Result<*>> { GetProductsAdContinuation(productId, this@ShopApi).invoke(this) }
    }

    override fun getTodayDeliveryProductsWithBanner(params: HashMap<String, String>?): Flow<Result<*>> {
        // On a non-null map, is-first is added before version; a null map skips both.
        params?.let { TextHelper.addValueToMapList("is-first", "true", it) }
        params?.let { TextHelper.addValueToMapList("version", "2201", it) }
        return flow<Result<Any?>> { TodayDeliveryProductsFlow(this@ShopApi, params)(this) }
    }

    override fun fetchSpecialPrice(params: HashMap<String, String>): Flow<*> {
        // tab-type here is "special-price" rather than "new". mainOnlyFetch receives the
        // collector, the repository and the map.
        TextHelper.addValueToMapList("tab-type", "special-price", params)
        TextHelper.addValueToMapList("version", "2201", params)
        return flow<Result<*>> { mainOnlyFetch(this, this@ShopApi, params) }
    }

    override fun fetchByParam(sellerId: String, params: HashMap<String, String>): Flow<*> {
        // SellersProductsFetcher is built with the repository and fetch is called immediately; the
        // flow it returns is handed back unchanged.
        return SellersProductsFetcher(this, sellerId, params).fetch()
    }

    override fun fetchByIdInt(noticeId: Int): Flow<*> {
        // UserNoticeDetailContinuation receives the collector rather than the repository, together
        // with the Int noticeId.
        return flow<Result<UserNoticeDetailResponse>> { UserNoticeDetailContinuation(this, noticeId) }
    }

    override fun requestMetaData(productId: String): Flow<Result<*>> {
        // reviewMetaDataFetch gets the collector, the repository and productId, in that order.
        return flow<Result<*>> { reviewMetaDataFetch(this, this@ShopApi, productId) }
    }

    override fun fetchSettings(): Flow<*> {
        return flow<Result<*>> { RecommendCodeSafeCall(this@ShopApi)(this) }
    }

    /**
     * Ids are paged 30 at a time with a 1-based page number pageNumber. For pageNumber = 2 and 45 ids, startIndex is
     * 30 and endIndex is min(60, 45) = 45, so ids 30 to 44 are sent. pageNumber must be at least 1 and (pageNumber -
     * 1) * 30 must not exceed productIds.size, or subList throws. Every element must be a String, or
     * the cast throws ClassCastException.
     */
    override fun fetchRecommendations(offset: Int, pageNumber: Int, productIds: List<*>): Flow<*> {
        val queryParams = HashMap<String, String>()
        val joinedIds = StringBuffer()

        // 30 ids per page, joined with commas
        val maxIndex = 30
        val startIndex = (pageNumber - 1) * maxIndex
        val endIndex = Math.min(startIndex + maxIndex, productIds.size)
        val subList = productIds.subList(startIndex, endIndex)

        // A comma is added after every item except the last, found by comparing each index with
        // the last one, so ["a", "b", "c"] becomes "a,b,c". When startIndex equals
        // productIds.size, the slice is empty and no ids are appended.
        subList.forEachIndexed { page, item ->
            joinedIds.append(item as String)
            if (page != subList.size - 1) {
                joinedIds.append(",")
            }
        }
        // All five query entries go into a new map, so no caller state changes.
        TextHelper.addValueToMapList("product-id", joinedIds.toString(), queryParams)
        TextHelper.addValueToMapList("type", "recommendi", queryParams)
        TextHelper.addValueToMapList("page_number", pageNumber.toString(), queryParams)
        TextHelper.addValueToMapList("version", "2204", queryParams)
        // page_number carries pageNumber, which picks the slice, while offset carries offset unchanged. The two
        // are independent.
        TextHelper.addValueToMapList("offset", offset.toString(), queryParams)
        return flow<Result<Any>> { GetSearchProductContinuation(this@ShopApi, queryParams).invoke(this) }
    }

    override fun deleteStoreBookmarks(itemIds: List<*>): Flow<*> {
        // itemIds is passed without a cast, whereas postStoreBookmarks casts its list to
        // List<Int>.
        return flow(DeleteStoreBookmarksCoroutine(itemIds, this))
    }

    override fun searchStores(query: String, params: HashMap<String, String>?): Flow<*> {
        // type = "products" is added only to a non-null map; a null map is forwarded as null.
        params?.let { TextHelper.addValueToMapList("type", "products", it) }
        return flow<Result<*>> { SearchStoresContinuation(this@ShopApi, query, params).invoke(this) }
    }

    override fun getQnaListWithTotalCount(productId: String, paging: HashMap<String, String>?): Flow<Result<*>> {
        // Both entries go only into a non-null map, in this order.
        paging?.let { TextHelper.addValueToMapList("total-count", "true", it) }
        paging?.let { TextHelper.addValueToMapList("result-type", "content", it) }
        return flow<Result<Any?>> { getProductsInquiriesWithCount(this@ShopApi, productId, paging) }
    }

    override fun fetchSection2(productId: String): Flow<*> {
        // Fixed section2 parameters are built fresh on each call, and productId stays a separate
        // argument.
        val params = HashMap<String, String>().apply {
            put("res-type", "section2")
            put("device-type", "android")
            put("version", "34")
        }
        return flow<Result<ProductSectionData>> { ProductsByProductIdSectionFlow(this@ShopApi, productId, params).collectTo(this) }
    }

    override fun postStoreBookmarks(itemIds: List<*>): Flow<*> {
        // The List<Int> cast is unchecked under erasure, so a non-Int element fails only when it
        // is read.
        return flow(PostStoreBookmarksContinuation(itemIds as List<Int>, this))
    }

    /**
     * order = "reg" is added to the caller's map. The tagId argument is passed separately.
     */
    override fun getTagProducts(tagId: String, params: HashMap<String, String>): Flow<Result<*>> {
        TextHelper.addValueToMapList("order", "reg", params)
        return flow<Result<*>> { TagsProductFetch(this@ShopApi, tagId, params).invoke(this) }
    }

    override fun getTagProductsByName(tagName: String, params: HashMap<String, String>): Flow<Result<ProductListData>> {
        // Adds the same order = "reg" entry as getTagProducts, but the name-based operation is
        // driven through collect(this).
        TextHelper.addValueToMapList("order", "reg", params)
        return flow<Result<ProductListData>> { TagsProductByNameFetch(this@ShopApi, tagName, params).collect(this) }
    }

    override fun deleteReview(reviewId: String): Flow<*> {
        // deleteReviewsSuspend is called at call time, and its result is used as the flow block.
        return flow(deleteReviewsSuspend(reviewId))
    }

    override fun getCategoryProducts(categoryId: String, params: HashMap<String, String>): Flow<*> {
        // version is added to the caller's map on every call, since params cannot be null here.
        TextHelper.addValueToMapList("version", "2102", params)
        return flow<Result<ProductListData>> { CategoryProductsFlow(this, this@ShopApi, categoryId, params).emitResult() }
    }

    /**
     * The offset is always 0 and is-first is "true", so this always requests the first page, with
     * limit as its size.
     */
    override fun fetchPaged(limit: Int): Flow<*> {
        val params = HashMap<String, String>().apply {
            put("is-first", "true")
            put("limit", limit.toString())
            put("offset", 0.toString())
        }
        return flow<Result<Any?>> { BookmarkSellerNewProductFetch(this@ShopApi, params).run(this) }
    }

    override fun fetchByList(itemIds: ArrayList<*>): Flow<*> {
        // The ArrayList<Int> cast is unchecked, as in postStoreBookmarks, and the list goes to
        // DeleteBookmarksContinuation as given.
        return flow<Result<MultipleBookmarkResponse>> { DeleteBookmarksContinuation(itemIds as ArrayList<Int>, this@ShopApi)(this) }
    }

    /**
     * A null type defaults the "type" to "review". Otherwise the type string itself is sent
     * as the type.
     */
    override fun reportItems(reviewId: String, reasonId: String, type: String?): Flow<Result<*>> {
        val params = HashMap<String, String>().apply {
            TextHelper.addValueToMapList("type", if (type == null) "review" else type, this)
        }
        return flow<Result<Any>> { ItemsReportCall(this@ShopApi, reviewId, reasonId, params).invoke(this) }
    }

    override fun getProductsReviews(productId: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<*>> { ProductsReviewsFetch(this@ShopApi, productId, params).invoke(this) }
    }

    override fun fetchWithKey(userId: String, params: HashMap<String, String>): Flow<*> {
        return flow<Result<Any>> { GetWritableReviewsContinuation(this@ShopApi, userId, params).invoke(this) }
    }

    override fun getEvents(params: HashMap<String, String>, isProgress: Boolean): Flow<Result<*>> {
        // The is-progress value mirrors isProgress; for example, false gives "false". The direct
        // puts that follow overwrite any is-first or version the caller set.
        if (isProgress) {
            TextHelper.addValueToMapList("is-progress", "true", params)
        } else {
            TextHelper.addValueToMapList("is-progress", "false", params)
        }
        params.put("is-first", "false")
        params.put("version", "2102")
        return flow<Result<EventListResponse>> { getEventsSuspend(this@ShopApi, params) }
    }

    override fun getProductsReviewsIsAvailable(productId: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<Any?>> { ProductsReviewsAvailableFlow(this@ShopApi, productId, params)(this) }
    }

    override fun getSellerProducts(sellerId: String): Flow<*> {
        // Built fresh on each call with fixed values, so the caller supplies only sellerId.
        val params = HashMap<String, String>().apply {
            put("res-type", "first")
            put("version", "207")
        }
        return flow<Result<SellerProductsWithCategoryData>> { SellersProductsCollector(this@ShopApi, sellerId, params)(this) }
    }

    override fun fetchByKeyMap(query: String, filters: HashMap<String, String>): Flow<*> {
        // No entries are added to filters here, unlike fetchCountedItems.
        return flow<Result<*>> { searchProductsRequest(this@ShopApi, query, filters) }
    }

    override fun autocomplete(keyword: String): Flow<*> {
        // query starts as the raw keyword, so if encoding throws UnsupportedEncodingException, the
        // unencoded keyword is sent.
        var query = keyword
        try {
            var encoded = URLEncoder.encode(keyword, "UTF-8")
            AppLogger.log("encode :: $encoded")
            // URLEncoder writes spaces as "+", and this replaces them with "%20": "red dress"
            // becomes "red+dress" and then "red%20dress". A literal plus in the keyword is already
            // "%2B", so the replacement does not affect it.
            encoded = encoded.replace("+", "%20")
            // The decoded text is only logged and does not change query.
            AppLogger.log("decode :: " + URLDecoder.decode(encoded, "UTF-8"))
            query = encoded
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The final query goes into a Ref.ObjectRef holder, and the collector is passed last.
        return flow<Result<AutoCompleteData>> { SearchAutoCompleteContinuation(this@ShopApi, kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = query }, this).invoke() }
    }

    override fun availableReviewCount(memberNo: String): Flow<*> {
        return flow<Result<AvailableReviewResponse>> { AvailableReviewCountFetch(this@ShopApi, memberNo).fetch(this) }
    }

    override fun registerCoupon(code: String): Flow<*> {
        // The coupon code is the body's only field, sent as {"code": code}.
        val jsonBody = JsonObject().apply {
            addProperty("code", code)
        }
        return flow<Result<Any>> { PostCouponRegistrationFlow(this@ShopApi, jsonBody)(this) }
    }

    override fun fetchVersion2102Item(categoryId: String, params: HashMap<String, String>?): Flow<*> {
        // A null params map skips the version entry and is forwarded as null; the collector is
        // passed last.
        params?.let { TextHelper.addValueToMapList("version", "2102", it) }
        return flow<Result<ProductListData>> { OverseaDeliveryProductsContinuation(this@ShopApi, categoryId, params, this).invoke() }
    }

    override fun getSimilarProducts(productId: String, params: HashMap<String, String>): Flow<Result<ProductListData>> {
        return flow<Result<ProductListData>> { searchSimilarProducts(this@ShopApi, productId, params) }
    }

    override fun fetchSelfRefresh(productId: String): Flow<*> {
        // Only res-type = "self-refresh" is sent, with no version entry.
        val params = HashMap<String, String>().apply {
            put("res-type", "self-refresh")
        }
        return flow<Result<BookMarkRoute>> { ProductsRefreshCollector(this@ShopApi, productId, params)(this) }
    }

    override fun fetchRecommendByFilter(productId: String, params: HashMap<String, String>): Flow<*> {
        return flow<Result<ProductListData>> { searchRecommend(this@ShopApi, productId, params) }
    }

    override fun postLoginJson(json: JsonObject): Flow<*> {
        // The caller's JsonObject goes to LoginJsonPostCoroutine, which is also the flow's block.
        return flow(LoginJsonPostCoroutine(this, json))
    }

    override fun getBookmarkedSellers(params: HashMap<String, String>): Flow<*> {
        return flow<Result<BookmarkedSellersData>> { BookmarksSellersSuspend(this@ShopApi, params)(this) }
    }

    /**
     * targetItemId is sent as target_item_id, prevItemId as prev_item_id and nextItemId as next_item_id. The
     * query type comes from type.value.
     */
    override fun putBookmarkSort(
        type: ItemType,
        targetItemId: String,
        prevItemId: String?,
        nextItemId: String?
    ): Flow<*> {
        val queryParams = HashMap<String, String>().apply {
            put("type", type.value)
        }
        val json = JsonObject().apply {
            addProperty("target_item_id", targetItemId)
            // Gson's addProperty stores a null String as JsonNull, so a null prevItemId or
            // nextItemId still appears as a key in the object, with a null value.
            addProperty("prev_item_id", prevItemId)
            addProperty("next_item_id", nextItemId)
        }
        // PutBookmarksSortContinuation receives the collector as this, not the repository.
        return flow<Result<RootData>> { PutBookmarksSortContinuation(this, queryParams, json) }
    }

    override fun getRecommendSellerProduct(productType: String): Flow<Result<*>> {
        // Only product-type is sent, in a fresh map.
        val params = HashMap<String, String>()
        params.put("product-type", productType)
        return flow<Result<BookmarkedSellersData>> { with(RecommendSellerFlow(this@ShopApi, params)) { emitRecommendSellers() } }
    }

    override fun getCoupons(params: HashMap<String, String>?): Flow<Result<CouponModels>> {
        // Adds the same device-type and version as getCouponsWithBenefits but no is-first. The
        // flow from getCouponsFlow is returned directly.
        params?.let { TextHelper.addValueToMapList("device-type", "android", it) }
        params?.let { TextHelper.addValueToMapList("version", "2208", it) }
        return getCouponsFlow(params)
    }

    override fun fetchFirstV2102(params: HashMap<String, String>): Flow<*> {
        // Both entries go into the caller's map, with is-first added before version.
        TextHelper.addValueToMapList("is-first", "true", params)
        TextHelper.addValueToMapList("version", "2102", params)
        return flow<Result<Any?>> { SellersMainCountFetch(this@ShopApi, params).run(this) }
    }

    override fun fetchByArgs(first: Int, second: Int, key: String, flag: Boolean): Flow<*> {
        // All four arguments go to ArgsFetchFlow unchanged, with the repository last, and that
        // object becomes the flow's block.
        return flow(ArgsFetchFlow(first, second, key, flag, this))
    }

    override fun fetchFirstV28(key: String, params: HashMap<String, String>): Flow<*> {
        // Follows the same pattern as fetchFirstV2102 but with version "28", and key travels as a
        // separate argument.
        TextHelper.addValueToMapList("is-first", "true", params)
        TextHelper.addValueToMapList("version", "28", params)
        return flow(FirstV28Flow(this, key, params))
    }

    override fun fetchFilteredThree(value: Int?, flag: Boolean?, key: String?): Flow<*> {
        return flow(FilteredThreeFlow(value, flag, key, this))
    }

    override fun getEventsWithTotalCount(params: HashMap<String, String>, value: Boolean): Flow<Result<*>> {
        // Follows the same steps as getEvents, except that is-first becomes "true" and the result
        // type carries a total count.
        if (value) {
            TextHelper.addValueToMapList("is-progress", "true", params)
        } else {
            TextHelper.addValueToMapList("is-progress", "false", params)
        }
        params.put("is-first", "true")
        params.put("version", "2102")
        return flow<Result<EventListWithTotalCountData>> { getEventsWithTotalCountSuspend(this@ShopApi, params) }
    }

    override fun deleteComment(id: String, comment: CommentsEntity): Flow<Result<RootData>> {
        // The flow comes from deleteEventsComments and is returned without wrapping.
        return deleteEventsComments(id, comment)
    }

    override fun alarmNewCount(): Flow<Result<*>> {
        return flow<Result<AlarmCountResponse>> { AlarmNewCountCall(this@ShopApi).invoke(this) }
    }

    override fun getMyPageBanner(): Flow<Result<*>> {
        return flow<Result<MyPageBadgeResponse>> { MyPageBadgeContinuation(this@ShopApi)(this) }
    }

    override fun deleteBookmarksTrash(items: List<*>): Flow<Result<RootData>> {
        // The List<Int> cast is unchecked, as in postStoreBookmarks.
        return flow<Result<RootData>> { DeleteBookmarksTrashCoroutine(items as List<Int>, this@ShopApi)(this) }
    }

    override fun deleteProductBookmark(number: Int): Flow<Result<BookMarkResponseData>> {
        return flow<Result<BookMarkResponseData>> { DeleteProductsBookmarksFlow(number, this@ShopApi).run { emit(it) } }
    }

    override fun addProductBookmark(id: Int, price: Int, folderId: String, isLogin: Boolean): Flow<Result<BookMarkResponseData>> {
        // postProductsBookmarks is called only when this flow is collected, and emitAll forwards
        // every value its flow emits.
        return flow { emitAll(postProductsBookmarks(id, price, folderId, isLogin)) }
    }

    override fun getProductsReviewsFirst(key: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<ProductsReviewsDataWithTabType>> { ProductsReviewsFirstFetch(this@ShopApi, key, params).collect(this) }
    }

    override fun getEventProductsById(key: String, params: HashMap<String, String>): Flow<Result<ProductListData>> {
        return flow<Result<ProductListData>> { GetEventProductsFlow(this@ShopApi, key, params).run { emit(it) } }
    }

    override fun getProductsInquiries(key: String, params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<Any?>> { ProductsInquiriesFetch(this@ShopApi, key, params).run(this) }
    }

    override fun fetchResults(key: String, params: HashMap<String, String>): Flow<*> {
        return flow<Result<ProductListData>> { CategoryProductsFallback(this@ShopApi, key, params).collectTo(this) }
    }

    override fun getBookmarkProducts(key: String, params: HashMap<String, String>): Flow<Result<*>> {
        // Returned directly from getBookmarkProductInFolder, with key and params unchanged.
        return getBookmarkProductInFolder(key, params)
    }

    override fun getAllProducts(params: HashMap<String, String>): Flow<Result<*>> {
        return flow<Result<*>> { ProductByAllCoroutine(this@ShopApi, params)(this) }
    }

    override fun getUsersReviews(userId: String, params: HashMap<String, String>?): Flow<Result<*>> {
        // A null params map is forwarded as is, and emitUsersReviews takes userId before the
        // repository.
        return flow<Result<*>> { emitUsersReviews(userId, this@ShopApi, params) }
    }

    override fun deleteProductsInquiries(productId: String, inquiryId: String): Flow<Result<RootData>> {
        return flow<Result<RootData>> { deleteProductsInquiriesSuspend(this@ShopApi, productId, inquiryId) }
    }


    override fun getBookmarksTotal(offset: Int, isQuickMenuClicked: Boolean, tabType: String): Flow<Result<*>> {
        // offset, isQuickMenuClicked and tabType go straight to emitBookmarksWithFolder, and no
        // map is built here.
        return flow<Result<brandi.response.ProductWithFolderFilterData>> {
            emitBookmarksWithFolder(offset, isQuickMenuClicked, tabType, this@ShopApi)
        }
    }

    override fun getSearchSellerProductsWithCount(sellerId: String, keyword: String, params: HashMap<String, String>): Flow<*> {
        // Makes the same call as fetchLoggedIn, except that userId is not logged.
        return flow<Result<ProductListDataWithTotalCount>> { emitSearchSellerProducts(this@ShopApi, sellerId, keyword, params) }
    }

    override fun searchProducts(query: String, params: HashMap<String, String>): Flow<*> {
        // The caller's map goes through unchanged; fetchCountedItems is the variant that adds
        // total-count.
        return flow<Result<*>> { SearchProductsCall(this@ShopApi, query, params).invoke(this) }
    }
}
