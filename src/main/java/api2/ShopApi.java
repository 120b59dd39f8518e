package api2;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import model.CartUiState;
import brandi.response.CommentsEntity;

/**
 * Each method returns an Flow for one request. Arguments arrive as raw HashMap, List or JsonObject
 * values, so key names and element types are not checked at compile time.
 */
public interface ShopApi {
    Flow addToCart(HashMap params);
    Flow addToCartOption(HashMap params);
    Flow updateCartItem(String id, HashMap params);
    Flow getCartCount();
    Flow getCartItemsBy(String cartId, String key);
    Flow deleteCartItem(String cartId);
    Flow getCartGroup(String cartId, HashMap params);
    Flow clearCart();

    Flow getWishlist(String userId, String id);
    Flow sendWishlist(JsonObject body);

    Flow getProductDetail(String id, String sortKey,String key,boolean detailFlag);
    Flow getProductOptions(String id, HashMap params);

    Flow getProductReviews(HashMap params);
    Flow getProductReview(String id);
    Flow writeReview(String enrollId, String key, HashMap params);
    Flow editReview(String id, HashMap params);
    Flow deleteReview(String productId, HashMap params);
    Flow getReviewDetail(String productId);

    Flow getBrandList(HashMap params);
    Flow postBrandList(List params);
    Flow getBrand(String id);
    Flow getBrandMenu();

    Flow getCategory(String id);
    Flow updateCategory(String id, String sortKey, HashMap params);
    Flow getCategoryProducts(String id);
    Flow getCategoryFilter(String brId,HashMap params);

    Flow getSearchSuggest(String page, String size);
    Flow getSearchResult(int categoryId);

    Flow getRecommend(String userId);
    Flow getRecommendFilter(String key, HashMap params);

    Flow getBanner();
    Flow getBannerList();

    Flow getEvent(HashMap params);
    Flow getEventDetail(String enrollId);

    Flow getCoupon(HashMap couponStatus);
    Flow getCouponList(HashMap params);
    Flow downloadCoupon(String id, HashMap params);
    Flow useCoupon(String id, HashMap params);
    Flow getPoint(HashMap couponStatus);
    Flow getPointHistory(HashMap params);

    Flow getNotice();
    Flow getNoticeDetail(int id);
    Flow getFaq(HashMap params);
    Flow getFaqDetail(String id);

    Flow getQna(int id, String params);
    Flow getQnaDetail(String id);
    Flow postQna(String id, HashMap params);
    Flow postQnaList(List params);

    Flow getMainTabs();
    Flow getMainTabsFilter(HashMap params);
    Flow getRanking(HashMap params);
    Flow getRankingPage(int id, int count);

    Flow getHome();
    Flow getHomeSection(int enrollId);
    Flow getHomeBanners();

    Flow getOrderList(String from, HashMap params);
    /**
     * Eleven positional arguments, several of them String or ArrayList. Swapping two of the same
     * type still compiles, so keep call sites in exactly this order.
     */
    Flow createOrder(String itemBody, String OderName, int reserveQty, String reserve,
                        String memo, String code, int otherMemo, String totalTxId, ArrayList allVariantsTbId, ArrayList params, boolean depositing);
    Flow cancelOrder(HashMap obj);
    Flow getOrder(String id);

    Flow getOrderDetail(String id, HashMap params);
    Flow getOrderStatus(String sortKey, HashMap params);
    Flow getDeliveryStatus(HashMap params, boolean depositing);
    Flow getDeliveryTrace(String id);
    Flow updateDelivery(String id, String code, HashMap params);

    Flow getSeller(String id);
    Flow getSellerProducts(String key, HashMap params);
    /**
     * Thirteen positional arguments, mostly Strings, with params and params1 of different types.
     * The order must match the declaration exactly.
     */
    Flow registerSeller(String params, String key, String code, String account,
                           String password, int status, String obj,
                           String cash, String memo, int stringSet, String note,
                           ArrayList params1, String deposit);
    Flow getSellerInfo(HashMap sortKey);
    Flow getSellerReview(String sortKey, String page);
    Flow postSellerReview(String ids, String sortKey, String page);

    Flow getStore(String id, HashMap params);
    Flow getStoreDetail(String storeId);
    Flow getStoreProducts(String params, HashMap params2);
    Flow getStoreList(HashMap params);
    Flow postStoreList(ArrayList storeId);
    Flow getStoreListPage(int page, int checkKey, List params);

    Flow getFollow(String id, HashMap params);
    Flow getFollowDetail(String null1);
    Flow getFollowList(String text, HashMap params);

    Flow getLike(String id, HashMap params);
    Flow getLikeDetail(String id);

    /**
     * Takes the whole CartUiState rather than an id, followed by three String values in fixed
     * order.
     */
    Flow checkout(CartUiState cartId, String name, String deposit, String orderPayTxId);

    Flow submitForm(JsonObject elapsedMillis);
    Flow getFormData(HashMap data);
    Flow getFormPage(int id, int enrollId, String status, boolean elapsedMillis);
    Flow getSettings();
    Flow getSettingDetail(String userId, HashMap elapsedMillis);
    Flow updateSettings(String userId, HashMap elapsedMillis);
    Flow deleteSettings(String id, HashMap elapsedMillis);
    Flow postSettings(JsonObject params);

    Flow getVersion();
    Flow getVersionDetail(String String);
    Flow getAppInfo();

    /**
     * The boxed Integer and Boolean parameters accept null, which Defaults.listProducts passes for
     * any argument its mask marks.
     */
    Flow listProducts(Integer null1, Integer size1, Integer size2, Boolean params, String page);
    Flow getProductFilter(HashMap params);
    Flow getProductByCode(String productId, HashMap params);
    Flow getProductByIdOnly(String id);

    Flow getProductById(String id);
    Flow getProductList(HashMap params);
    Flow getProductCount(HashMap params);
    Flow getProductCategory(HashMap params);

    Flow getTerms();
    Flow getTermsDetail(String userId, HashMap params);
    Flow getPolicy(String orderId, HashMap params);
    Flow getPolicyList(String id, boolean checked, List orderId, boolean elapsedMillis);
    Flow getPolicyDetail(HashMap obj);
    Flow getPolicyFilter(String config, HashMap outputStream);

    Flow getInquiry(Integer null1, Boolean params, String memo);
    Flow getInquiryList(HashMap elapsedMillis, boolean outputStream);
    Flow getInquiryDetail(String probId, HashMap params);
    Flow getInquiryFilter(String config, HashMap outputStream);

    Flow getAlarm(String id, HashMap elapsedMillis);
    Flow postAlarm(List status);
    Flow getAlarmDetail(String id);
    Flow updateAlarm(String enrollId, CommentsEntity formKey);

    /**
     * Holds a static helper that fills masked arguments and then calls listProducts on the given
     * instance.
     */
    final class Defaults {
        // Each set bit of the mask marks an argument left at its default (null).
        public static Object listProducts(ShopApi obj, Integer key, Integer id, Integer enrollId, Boolean value, String phone, Continuation state, int inputStream) {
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
            return obj.listProducts(activityId, depth, checkApply, dailyReportItem, phone);
        }
    }
}
