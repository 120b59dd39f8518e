package api2;

import kotlinx.coroutines.flow.Flow;

import app.model.Result;
import app.model.RootData;
import brandi.response.CouponModels;
import brandi.response.CouponCallBackListData;
import brandi.response.InquiriesListData;
import brandi.response.CouponAvailableProductData;
import brandi.response.ProductListData;
import brandi.response.MyBannersData;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import response.ItemType;
import brandi.response.CommentsEntity;
import brandi.response.BookMarkResponseData;
import brandi.response.BookmarksDeleteData;

/**
 * Each method returns a Flow for one request. Arguments arrive as HashMap, List or JsonObject
 * values, so key names and element types are not checked at compile time.
 */
public interface ShopApi {
    Flow<?> fetchSection1(String productId, String sectionId);
    Flow<?> fetchVersion2102ById(String counselingId, HashMap<String, String> params);
    Flow<?> fetchPageOffset(int offset, String productNo);
    Flow<Result<?>> getReportReasons();
    Flow<Result<InquiriesListData>> getInquiries(HashMap<String, String> params);
    Flow<Result<MyBannersData>> getMyBanners();
    Flow<Result<?>> getBookmarkMain();
    Flow<Result<RootData>> deleteReviewLike(String reviewId);
    /**
     * Eleven positional arguments, several of them String or ArrayList. Swapping two of the same
     * type still compiles, so keep call sites in exactly this order.
     */
    Flow<?> postEvaluation(String id, String reason, int height, String shirtSize, String pantsSize, String footwearSize, int satisfaction, String wearingSensationCode, ArrayList<?> deletedImages, ArrayList<?> imageFiles, boolean isReportReview);
    Flow<?> guestSelfRecommend(HashMap<String, String> params);
    Flow<?> fetchEmpty();
    Flow<?> fetchPageRange(int limit, int offset);
    Flow<?> postRaw(JsonObject body);
    Flow<?> fetchNewTabs(HashMap<String, String> params);
    Flow<?> getSellerMeta(String sellerNo);
    Flow<?> getComments(String eventId, HashMap<String, String> queryParams);
    Flow<?> getSellersCoupons(String sellerId);
    Flow<Result<?>> requestImages(String productId);
    Flow<?> fetchBySearch(String productId, HashMap<String, String> params);
    Flow<?> memberSelfRecommend(HashMap<String, String> queryParams);
    Flow<Result<RootData>> addReviewLike(String reviewId);
    Flow<?> fetchNewTabsV2(HashMap<String, String> params);
    Flow<?> updateFolderName(String folderId, String folderName);
    Flow<?> getBookmarkedAndRecommendedSellers(HashMap<String, String> params);
    Flow<Result<?>> getTodayDeliveryProducts(HashMap<String, String> params);
    Flow<?> fetchVersion2102(HashMap<String, String> params);
    Flow<?> deleteFolder(String folderId);
    Flow<?> postJson(JsonObject json);
    /**
     * The boxed Integer and Boolean parameters accept null, which Defaults.fetchFilteredFive passes for
     * any argument its mask marks.
     */
    Flow<?> fetchFilteredFive(Integer folderId, Integer limit, Integer offset, Boolean isQuickMenuClicked, String tabType);
    Flow<Result<?>> getBookmarksTrash();
    Flow<Result<?>> postCouponDownload(String couponId);
    Flow<?> getCouponsWithBenefits(HashMap<String, String> params);
    Flow<Result<?>> fetchPopularSearches();
    Flow<?> fetchDeliveries();
    Flow<?> fetchLoggedIn(String sellerId, String query, HashMap<String, String> params);
    Flow<Result<?>> postComment(String eventId, String text);
    Flow<Result<?>> getCouponProducts(String couponId, HashMap<String, String> queryParams);
    Flow<?> getEventsById(String eventId, HashMap<String, String> paging);
    Flow<?> postSellersMultipleBookmarks(String folderId, boolean isAppLogin, List<?> items, boolean isPrice);
    Flow<?> postProductsInquiry(String productId, String text, String inquiryTypeId, boolean isSecret);
    Flow<?> fetchRanking(HashMap<String, String> params);
    Flow<Result<?>> getMyAlarmList(HashMap<String, String> params);
    Flow<?> fetchProductOptions(String productId);
    Flow<?> fetchPairs(String sellerId, String categoryId, HashMap<String, String> params);
    Flow<Result<ProductListData>> getRecommendProducts(String productId, HashMap<String, String> params);
    Flow<Result<?>> getReviewsAdditionalInfo(HashMap<String, String> params);
    Flow<Result<ProductListData>> getTodayDeliveryProductsByCategoryId(String categoryId, HashMap<String, String> params);
    Flow<Result<?>> getUsersReviewsIsFirst(String userId, HashMap<String, String> params);
    /** The first page of the member's order items still to review, with their count (WritableReviewsCall). */
    Flow<Result<?>> getUsersReviewsWritableIsFirst(String userId, HashMap<String, String> params);
    Flow<Result<CouponAvailableProductData>> getCouponProductsWithCoupon(String couponId, HashMap<String, String> params);
    /**
     * Thirteen positional arguments, mostly Strings, with files and orderDetailNo of different types.
     * The order must match the declaration exactly.
     */
    Flow<?> postProductReview(String reason, String productId, String parentId, String optionName, String sellerId, int height, String shirtSize, String pantsSize, String footwearSize, int satisfaction, String wearingSensationCode, ArrayList<?> files, String orderDetailNo);
    Flow<?> getUserNoticeList(HashMap<String, String> paging);
    Flow<Result<?>> putAlarmsConfirm();
    Flow<?> fetchByName(String itemCode);
    Flow<?> createFolder(String folderName);
    Flow<?> fetchHistory(HashMap<String, String> params);
    Flow<?> fetchVersion2204();
    Flow<?> fetchTotalCount(String sellerId, String query, HashMap<String, String> params);
    Flow<Result<CouponCallBackListData>> postCouponMultipleDownload(JsonObject params);
    Flow<?> fetchDefaultMap();
    Flow<?> fetchCountedItems(String query, HashMap<String, String> filters);
    Flow<?> fetchItemList(HashMap<String, String> params);
    Flow<?> getProductsAd(String productId);
    Flow<Result<?>> getTodayDeliveryProductsWithBanner(HashMap<String, String> params);
    Flow<?> fetchSpecialPrice(HashMap<String, String> params);
    Flow<?> fetchByParam(String sellerId, HashMap<String, String> params);
    Flow<?> fetchByIdInt(int noticeId);
    Flow<Result<?>> requestMetaData(String productId);
    Flow<?> fetchSettings();
    Flow<?> fetchRecommendations(int offset, int pageNumber, List<?> productIds);
    Flow<?> deleteStoreBookmarks(List<?> itemIds);
    Flow<?> searchStores(String query, HashMap<String, String> params);
    Flow<Result<?>> getQnaListWithTotalCount(String productId, HashMap<String, String> paging);
    Flow<?> fetchSection2(String productId);
    Flow<?> postStoreBookmarks(List<?> itemIds);
    Flow<Result<?>> getTagProducts(String tagId, HashMap<String, String> params);
    Flow<Result<ProductListData>> getTagProductsByName(String tagName, HashMap<String, String> params);
    Flow<?> deleteReview(String reviewId);
    Flow<?> getCategoryProducts(String categoryId, HashMap<String, String> params);
    Flow<?> fetchPaged(int limit);
    Flow<?> fetchByList(ArrayList<?> itemIds);
    Flow<Result<?>> reportItems(String reviewId, String reasonId, String type);
    Flow<Result<?>> getProductsReviews(String productId, HashMap<String, String> params);
    Flow<?> fetchWithKey(String userId, HashMap<String, String> params);
    Flow<Result<?>> getEvents(HashMap<String, String> params, boolean isProgress);
    Flow<Result<?>> getProductsReviewsIsAvailable(String productId, HashMap<String, String> params);
    Flow<?> getSellerProducts(String sellerId);
    Flow<?> fetchByKeyMap(String query, HashMap<String, String> filters);
    Flow<?> autocomplete(String keyword);
    Flow<?> availableReviewCount(String memberNo);
    Flow<?> registerCoupon(String code);
    Flow<?> fetchVersion2102Item(String categoryId, HashMap<String, String> params);
    Flow<Result<ProductListData>> getSimilarProducts(String productId, HashMap<String, String> params);
    Flow<?> fetchSelfRefresh(String productId);
    Flow<?> fetchRecommendByFilter(String productId, HashMap<String, String> params);
    Flow<?> postLoginJson(JsonObject json);
    Flow<?> getBookmarkedSellers(HashMap<String, String> params);
    /**
     * Takes the whole ItemType rather than an id, followed by three String values in fixed
     * order.
     */
    Flow<?> putBookmarkSort(ItemType type, String targetItemId, String prevItemId, String nextItemId);
    Flow<Result<?>> getRecommendSellerProduct(String productType);
    Flow<Result<CouponModels>> getCoupons(HashMap<String, String> params);
    Flow<?> fetchFirstV2102(HashMap<String, String> params);
    Flow<?> fetchByArgs(int first, int second, String key, boolean flag);
    Flow<?> fetchFirstV28(String key, HashMap<String, String> params);
    Flow<?> fetchFilteredThree(Integer value, Boolean flag, String key);
    Flow<Result<?>> getEventsWithTotalCount(HashMap<String, String> params, boolean value);
    Flow<Result<RootData>> deleteComment(String id, CommentsEntity comment);
    Flow<Result<?>> alarmNewCount();
    Flow<Result<?>> getMyPageBanner();
    Flow<Result<RootData>> deleteBookmarksTrash(List<?> items);
    Flow<Result<BookMarkResponseData>> deleteProductBookmark(int number);
    /**
     * Bookmarks the product (id, sale price in won) into the folder folderId, or the default
     * folder when folderId is empty; isLogin is sent as the request's is_login.
     */
    Flow<Result<BookMarkResponseData>> addProductBookmark(int id, int price, String folderId, boolean isLogin);
    Flow<Result<?>> getProductsReviewsFirst(String key, HashMap<String, String> params);
    Flow<Result<ProductListData>> getEventProductsById(String key, HashMap<String, String> params);
    /**
     * The bookmarked products of one bookmark tab (tab-type, such as "sold-out"), as a product list.
     */
    Flow<Result<ProductListData>> getBookmarks(String tabType);
    /**
     * Deletes the product bookmarks with these ids in one request; the answer lists any id left in
     * place.
     */
    Flow<Result<BookmarksDeleteData>> deleteBookmarks(List<String> bookmarkIds);
    Flow<Result<?>> getProductsInquiries(String key, HashMap<String, String> params);
    Flow<?> fetchResults(String key, HashMap<String, String> params);
    Flow<Result<?>> getBookmarkProducts(String key, HashMap<String, String> params);
    Flow<Result<?>> getAllProducts(HashMap<String, String> params);
    Flow<Result<?>> getUsersReviews(String userId, HashMap<String, String> params);
    Flow<Result<RootData>> deleteProductsInquiries(String productId, String inquiryId);

    /**
     * Holds a static helper that fills masked arguments and then calls fetchFilteredFive on the given
     * instance.
     */
    final class Defaults {
        // Each set bit of the mask marks an argument left at its default (null).
        public static Object fetchFilteredFive(ShopApi shopApi, Integer folderId, Integer limit, Integer offset, Boolean isQuickMenuClicked, String tabType, Continuation continuation, int mask) {
            // Mask bits map by position: 2 to folderId, 4 to limit, 8 to offset, 16 to isQuickMenuClicked, and no
            // other bit is tested. Mask 6 forwards null, null, offset, isQuickMenuClicked, tabType; mask 0
            // forwards everything unchanged.
            Integer folderIdArg;
            Integer limitArg;
            Integer offsetArg;
            Boolean isQuickMenuClickedArg;
            if ((mask & 2) != 0) {
                folderIdArg = null;
            } else {
                folderIdArg = folderId;
            }
            if ((mask & 4) != 0) {
                limitArg = null;
            } else {
                limitArg = limit;
            }

            if ((mask & 8) != 0) {
                offsetArg = null;
            } else {
                offsetArg = offset;
            }
            if ((mask & 16) != 0) {
                isQuickMenuClickedArg = null;
            } else {
                isQuickMenuClickedArg = isQuickMenuClicked;
            }
            // tabType always passes through as given and continuation is never forwarded. The result is the
            // instance's own Flow, returned as Object.
            return shopApi.fetchFilteredFive(folderIdArg, limitArg, offsetArg, isQuickMenuClickedArg, tabType);
        }
    }

    /**
     * One page of the bookmarked products of all folders, with the folder filters embedded: offset
     * is the count already loaded and tabType the quick-menu tab, for example "restock" or
     * "discount".
     */
    Flow<Result<?>> getBookmarksTotal(int offset, boolean isQuickMenuClicked, String tabType);

    /** The products of a store's search (search/sellers/{id}/products/{keyword}) with their total count. */
    Flow<?> getSearchSellerProductsWithCount(String sellerId, String keyword, HashMap<String, String> params);

    /**
     * Products found for the keyword query, decoded as ProductListData; params are the search
     * query parameters (offset, limit, filter).
     */
    Flow<?> searchProducts(String query, HashMap<String, String> params);
}
