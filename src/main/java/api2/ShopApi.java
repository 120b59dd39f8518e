package api2;

import network.ApiCall;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import async.SuspendTask;

import model.CartUiState;
import brandi.response.CommentsEntity;

/**
 * Each method returns an ApiCall for one request. Arguments arrive as raw HashMap, List or JsonObject
 * values, so key names and element types are not checked at compile time.
 */
public interface ShopApi {
    ApiCall addToCart(HashMap params);
    ApiCall addToCartOption(HashMap params);
    ApiCall updateCartItem(String id, HashMap params);
    ApiCall getCartCount();
    ApiCall getCartItemsBy(String cartId, String key);
    ApiCall deleteCartItem(String cartId);
    ApiCall getCartGroup(String cartId, HashMap params);
    ApiCall clearCart();

    ApiCall getWishlist(String userId, String id);
    ApiCall sendWishlist(JsonObject body);

    ApiCall getProductDetail(String id, String sortKey,String key,boolean detailFlag);
    ApiCall getProductOptions(String id, HashMap params);

    ApiCall getProductReviews(HashMap params);
    ApiCall getProductReview(String id);
    ApiCall writeReview(String enrollId, String key, HashMap params);
    ApiCall editReview(String id, HashMap params);
    ApiCall deleteReview(String productId, HashMap params);
    ApiCall getReviewDetail(String productId);

    ApiCall getBrandList(HashMap params);
    ApiCall postBrandList(List params);
    ApiCall getBrand(String id);
    ApiCall getBrandMenu();

    ApiCall getCategory(String id);
    ApiCall updateCategory(String id, String sortKey, HashMap params);
    ApiCall getCategoryProducts(String id);
    ApiCall getCategoryFilter(String brId,HashMap params);

    ApiCall getSearchSuggest(String page, String size);
    ApiCall getSearchResult(int categoryId);

    ApiCall getRecommend(String userId);
    ApiCall getRecommendFilter(String key, HashMap params);

    ApiCall getBanner();
    ApiCall getBannerList();

    ApiCall getEvent(HashMap params);
    ApiCall getEventDetail(String enrollId);

    ApiCall getCoupon(HashMap couponStatus);
    ApiCall getCouponList(HashMap params);
    ApiCall downloadCoupon(String id, HashMap params);
    ApiCall useCoupon(String id, HashMap params);
    ApiCall getPoint(HashMap couponStatus);
    ApiCall getPointHistory(HashMap params);

    ApiCall getNotice();
    ApiCall getNoticeDetail(int id);
    ApiCall getFaq(HashMap params);
    ApiCall getFaqDetail(String id);

    ApiCall getQna(int id, String params);
    ApiCall getQnaDetail(String id);
    ApiCall postQna(String id, HashMap params);
    ApiCall postQnaList(List params);

    ApiCall getMainTabs();
    ApiCall getMainTabsFilter(HashMap params);
    ApiCall getRanking(HashMap params);
    ApiCall getRankingPage(int id, int count);

    ApiCall getHome();
    ApiCall getHomeSection(int enrollId);
    ApiCall getHomeBanners();

    ApiCall getOrderList(String from, HashMap params);
    /**
     * Eleven positional arguments, several of them String or ArrayList. Swapping two of the same
     * type still compiles, so keep call sites in exactly this order.
     */
    ApiCall createOrder(String itemBody, String OderName, int reserveQty, String reserve,
                        String memo, String code, int otherMemo, String totalTxId, ArrayList allVariantsTbId, ArrayList params, boolean depositing);
    ApiCall cancelOrder(HashMap obj);
    ApiCall getOrder(String id);

    ApiCall getOrderDetail(String id, HashMap params);
    ApiCall getOrderStatus(String sortKey, HashMap params);
    ApiCall getDeliveryStatus(HashMap params, boolean depositing);
    ApiCall getDeliveryTrace(String id);
    ApiCall updateDelivery(String id, String code, HashMap params);

    ApiCall getSeller(String id);
    ApiCall getSellerProducts(String key, HashMap params);
    /**
     * Thirteen positional arguments, mostly Strings, with params and params1 of different types.
     * The order must match the declaration exactly.
     */
    ApiCall registerSeller(String params, String key, String code, String account,
                           String password, int status, String obj,
                           String cash, String memo, int stringSet, String note,
                           ArrayList params1, String deposit);
    ApiCall getSellerInfo(HashMap sortKey);
    ApiCall getSellerReview(String sortKey, String page);
    ApiCall postSellerReview(String ids, String sortKey, String page);

    ApiCall getStore(String id, HashMap params);
    ApiCall getStoreDetail(String storeId);
    ApiCall getStoreProducts(String params, HashMap params2);
    ApiCall getStoreList(HashMap params);
    ApiCall postStoreList(ArrayList storeId);
    ApiCall getStoreListPage(int page, int checkKey, List params);

    ApiCall getFollow(String id, HashMap params);
    ApiCall getFollowDetail(String null1);
    ApiCall getFollowList(String text, HashMap params);

    ApiCall getLike(String id, HashMap params);
    ApiCall getLikeDetail(String id);

    /**
     * Takes the whole CartUiState rather than an id, followed by three String values in fixed
     * order.
     */
    ApiCall checkout(CartUiState cartId, String name, String deposit, String orderPayTxId);

    ApiCall submitForm(JsonObject elapsedMillis);
    ApiCall getFormData(HashMap data);
    ApiCall getFormPage(int id, int enrollId, String status, boolean elapsedMillis);
    ApiCall getSettings();
    ApiCall getSettingDetail(String userId, HashMap elapsedMillis);
    ApiCall updateSettings(String userId, HashMap elapsedMillis);
    ApiCall deleteSettings(String id, HashMap elapsedMillis);
    ApiCall postSettings(JsonObject params);

    ApiCall getVersion();
    ApiCall getVersionDetail(String String);
    ApiCall getAppInfo();

    /**
     * The boxed Integer and Boolean parameters accept null, which Defaults.listProducts passes for
     * any argument its mask marks.
     */
    ApiCall listProducts(Integer null1, Integer size1, Integer size2, Boolean params, String page);
    ApiCall getProductFilter(HashMap params);
    ApiCall getProductByCode(String productId, HashMap params);
    ApiCall getProductByIdOnly(String id);

    ApiCall getProductById(String id);
    ApiCall getProductList(HashMap params);
    ApiCall getProductCount(HashMap params);
    ApiCall getProductCategory(HashMap params);

    ApiCall getTerms();
    ApiCall getTermsDetail(String userId, HashMap params);
    ApiCall getPolicy(String orderId, HashMap params);
    ApiCall getPolicyList(String id, boolean checked, List orderId, boolean elapsedMillis);
    ApiCall getPolicyDetail(HashMap obj);
    ApiCall getPolicyFilter(String config, HashMap outputStream);

    ApiCall getInquiry(Integer null1, Boolean params, String memo);
    ApiCall getInquiryList(HashMap elapsedMillis, boolean outputStream);
    ApiCall getInquiryDetail(String probId, HashMap params);
    ApiCall getInquiryFilter(String config, HashMap outputStream);

    ApiCall getAlarm(String id, HashMap elapsedMillis);
    ApiCall postAlarm(List status);
    ApiCall getAlarmDetail(String id);
    ApiCall updateAlarm(String enrollId, CommentsEntity formKey);

    /**
     * Holds a static helper that fills masked arguments and then calls listProducts on the given
     * instance.
     */
    final class Defaults {
        // Each set bit of the mask marks an argument left at its default (null).
        public static Object listProducts(ShopApi obj, Integer key, Integer id, Integer enrollId, Boolean value, String phone, SuspendTask state, int inputStream) {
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
            // instance's own ApiCall, returned as Object.
            return obj.listProducts(activityId, depth, checkApply, dailyReportItem, phone);
        }
    }
}
