package api2;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import response.ItemType;
import brandi.response.CommentsEntity;

/**
 * Each method returns a Flow for one request. Arguments arrive as HashMap, List or JsonObject
 * values, so key names and element types are not checked at compile time.
 */
public interface ShopApi {
    Flow<?> fetchSection1(String productId, String sectionId);
    Flow<?> fetchVersion2102ById(String counselingId, HashMap<String, String> params);
    Flow<?> fetchPageOffset(int limit, String param);
    Flow<?> fetchMyInfo();
    Flow<?> fetchLatest(HashMap<String, String> params);
    Flow<?> fetchBanners();
    Flow<?> fetchCategories();
    Flow<?> fetchById(String id);
    /**
     * Eleven positional arguments, several of them String or ArrayList. Swapping two of the same
     * type still compiles, so keep call sites in exactly this order.
     */
    Flow<?> postEvaluation(String id, String reason, int height, String category, String size, String shoeSize, int fit, String shoeSize2, ArrayList<?> files, ArrayList<?> dataBeans, boolean isReportReview);
    Flow<?> guestSelfRecommend(HashMap<String, String> params);
    Flow<?> fetchEmpty();
    Flow<?> fetchPageRange(int pageNumber, int filterType);
    Flow<?> postRaw(JsonObject name);
    Flow<?> fetchNewTabs(HashMap<String, String> params);
    Flow<?> fetchBanner(String code);
    Flow<?> getComments(String category, HashMap<String, String> productId);
    Flow<?> getSellersCoupons(String bookId);
    Flow<?> fetchTrackingInfo(String productId);
    Flow<?> fetchBySearch(String orderId, HashMap<String, String> params);
    Flow<?> memberSelfRecommend(HashMap<String, String> name);
    Flow<?> fetchByCode(String method);
    Flow<?> fetchNewTabsV2(HashMap<String, String> mode);
    Flow<?> updateFolderName(String value, String mode);
    Flow<?> getBookmarkedAndRecommendedSellers(HashMap<String, String> params);
    Flow<?> fetchDefault(HashMap<String, String> code);
    Flow<?> fetchVersion2102(HashMap<String, String> params);
    Flow<?> deleteFolder(String code);
    Flow<?> postJson(JsonObject json);
    /**
     * The boxed Integer and Boolean parameters accept null, which Defaults.fetchFilteredFive passes for
     * any argument its mask marks.
     */
    Flow<?> fetchFilteredFive(Integer name, Integer value, Integer offset, Boolean limit, String key);
    Flow<?> fetchNotifications();
    Flow<?> fetchMemberById(String reviewId);
    Flow<?> getCouponsWithBenefits(HashMap<String, String> params);
    Flow<?> fetchIncreasing();
    Flow<?> fetchDeliveries();
    Flow<?> fetchLoggedIn(String value, String mode, HashMap<String, String> values);
    Flow<?> postTextInput(String recommend, String mode);
    Flow<?> fetchSorted(String params, HashMap<String, String> key);
    Flow<?> getEventsById(String reviews, HashMap<String, String> paging);
    Flow<?> postSellersMultipleBookmarks(String image, boolean lastScore, List<?> reviewId, boolean params);
    Flow<?> postProductsInquiry(String itemId, String text, String inquiryTypeId, boolean isSecret);
    Flow<?> fetchRanking(HashMap<String, String> mutableMap);
    Flow<?> fetchWithParams(HashMap<String, String> reviewId);
    Flow<?> fetchSummary(String category);
    Flow<?> fetchPairs(String safe, String seconds, HashMap<String, String> count);
    Flow<?> fetchByKey(String type, HashMap<String, String> args);
    Flow<?> fetchAnswers(HashMap<String, String> v);
    Flow<?> fetchSearchResults(String item, HashMap<String, String> context);
    Flow<?> fetchByFilter(String target, HashMap<String, String> collection);
    Flow<?> fetchFirstFlag(String mode, HashMap<String, String> params);
    /**
     * Thirteen positional arguments, mostly Strings, with files and orderDetailNo of different types.
     * The order must match the declaration exactly.
     */
    Flow<?> postProductReview(String reason, String productId, String parentId, String optionName, String sellerId, int height, String shirtSize, String pantsSize, String footwearSize, int satisfaction, String wearingSensationCode, ArrayList<?> files, String orderDetailNo);
    Flow<?> getUserNoticeList(HashMap<String, String> paging);
    Flow<?> fetchFavorites();
    Flow<?> fetchByName(String itemCode);
    Flow<?> createFolder(String it);
    Flow<?> fetchHistory(HashMap<String, String> q);
    Flow<?> fetchVersion2204();
    Flow<?> fetchTotalCount(String value, String values, HashMap<String, String> type);
    Flow<?> fetchCoupons(HashMap<String, String> params);
    Flow<?> fetchDefaultMap();
    Flow<?> fetchCountedItems(String query, HashMap<String, String> filters);
    Flow<?> fetchItemList(HashMap<String, String> limit);
    Flow<?> getProductsAd(String value);
    Flow<?> fetchFirstV2201(HashMap<String, String> tabType);
    Flow<?> fetchSpecialPrice(HashMap<String, String> keyword);
    Flow<?> fetchByParam(String key, HashMap<String, String> map);
    Flow<?> fetchByIdInt(int q);
    Flow<?> fetchByTarget(String reviewId);
    Flow<?> fetchSettings();
    Flow<?> fetchRecommendations(int q2, int q, List<?> params);
    Flow<?> deleteStoreBookmarks(List<?> type);
    Flow<?> searchStores(String q, HashMap<String, String> mutableMap);
    Flow<?> fetchContents(String commentId, HashMap<String, String> paging);
    Flow<?> fetchSection2(String reviewId);
    Flow<?> postStoreBookmarks(List<?> ids);
    Flow<?> fetchRegisteredByOrder(String order, HashMap<String, String> params);
    Flow<?> fetchRegisteredOrders(String order, HashMap<String, String> params);
    Flow<?> fetchBySid(String sid);
    Flow<?> getCategoryProducts(String k, HashMap<String, String> number);
    Flow<?> fetchPaged(int pageNumber);
    Flow<?> fetchByList(ArrayList<?> reviewId);
    Flow<?> fetchByType(String status, String type, String context);
    Flow<?> fetchShopInfo(String id, HashMap<String, String> params);
    Flow<?> fetchWithKey(String target, HashMap<String, String> signature);
    Flow<?> fetchProgress(HashMap<String, String> context, boolean value);
    Flow<?> fetchUnits(String target, HashMap<String, String> requests);
    Flow<?> fetchFirstSection(String sort);
    Flow<?> fetchByKeyMap(String commentId, HashMap<String, String> filters);
    Flow<?> autocomplete(String reviewId);
    Flow<?> availableReviewCount(String objectId);
    Flow<?> registerCoupon(String code);
    Flow<?> fetchVersion2102Item(String title, HashMap<String, String> params);
    Flow<?> fetchWithMap(String order, HashMap<String, String> params);
    Flow<?> fetchSelfRefresh(String mallId);
    Flow<?> fetchRecommendByFilter(String key, HashMap<String, String> mutableMap);
    Flow<?> postLoginJson(JsonObject json);
    Flow<?> getBookmarkedSellers(HashMap<String, String> params);
    /**
     * Takes the whole ItemType rather than an id, followed by three String values in fixed
     * order.
     */
    Flow<?> putBookmarkSort(ItemType parent, String color, String content, String previous);
    Flow<?> fetchByProductType(String productType);
    Flow<?> fetchForAndroid(HashMap<String, String> params);
    Flow<?> fetchFirstV2102(HashMap<String, String> params);
    Flow<?> fetchByArgs(int first, int second, String key, boolean flag);
    Flow<?> fetchFirstV28(String key, HashMap<String, String> params);
    Flow<?> fetchFilteredThree(Integer value, Boolean flag, String key);
    Flow<?> fetchProgressFirst(HashMap<String, String> params, boolean value);
    Flow<?> postComment(String id, CommentsEntity comment);
    Flow<?> fetchOverview();
    Flow<?> fetchStatus();
    Flow<?> fetchItemsByList(List<?> items);
    Flow<?> fetchByNumber(int number);
    Flow<?> fetchItemsByQuery(String key, HashMap<String, String> params);
    Flow<?> fetchEntries(String key, HashMap<String, String> params);
    Flow<?> fetchRecords(String key, HashMap<String, String> params);
    Flow<?> fetchResults(String key, HashMap<String, String> params);
    Flow<?> fetchListPage(String key, HashMap<String, String> params);

    /**
     * Holds a static helper that fills masked arguments and then calls fetchFilteredFive on the given
     * instance.
     */
    final class Defaults {
        // Each set bit of the mask marks an argument left at its default (null).
        public static Object fetchFilteredFive(ShopApi obj, Integer key, Integer id, Integer enrollId, Boolean value, String phone, Continuation state, int inputStream) {
            // Mask bits map by position: 2 to key, 4 to id, 8 to enrollId, 16 to value, and no
            // other bit is tested. Mask 6 forwards null, null, enrollId, value, phone; mask 0
            // forwards everything unchanged.
            Integer activityId;
            Integer depth;
            Integer checkApply;
            Boolean dailyReportItem;
            if ((inputStream & 2) != 0) {
                activityId = null;
            } else {
                activityId = key;
            }
            if ((inputStream & 4) != 0) {
                depth = null;
            } else {
                depth = id;
            }

            if ((inputStream & 8) != 0) {
                checkApply = null;
            } else {
                checkApply = enrollId;
            }
            if ((inputStream & 16) != 0) {
                dailyReportItem = null;
            } else {
                dailyReportItem = value;
            }
            // phone always passes through as given and state is never forwarded. The result is the
            // instance's own Flow, returned as Object.
            return obj.fetchFilteredFive(activityId, depth, checkApply, dailyReportItem, phone);
        }
    }
}
