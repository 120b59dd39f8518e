/*
 * Implements ListApi by returning, for each call, a Flow built by FlowKt.flow around a coroutine
 * block that gets this repository plus the call's arguments. Session values come from the
 * AuthSessionHolder's filter data source: the static helpers turn a null access token or user id
 * into "", and getMemberNo falls back to a fixed number. A few methods shape the payload before
 * the flow exists: postOrder assembles the nested order JSON, loadLandingPage builds an event
 * record stamped in epoch seconds, and fetchOrder builds a map of string parameters.
 */
package market.repository;

import java.util.List;
import java.util.Map;

import api.PaybackApi;
import api.ReviewApi;
import api.SellerBookmarkApi;
import api.ShopApi;
import api.UserService;
import api2.ListApi;
import kotlin.collections.MapsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Pair;
import kotlin.Unit;
import session.AuthSessionHolder;

/**
 * Each method here only builds the request data and wraps one coroutine in a Flow.
 */
public final class PayBackRepositoryImpl implements ListApi {
    /**
     * Source of the access token, user id, member number and guest state; each is read on demand
     * and never cached in this class.
     */
    public final AuthSessionHolder session;
    public final ShopApi shopApi;
    public final ReviewApi reviewApi;
    public final UserService userService;
    public final SellerBookmarkApi sellerBookmarkApi;
    public final PaybackApi paybackApi;

    public PayBackRepositoryImpl(AuthSessionHolder authSessionHolder, ShopApi shopApi,
                                 ReviewApi reviewApi, UserService userService,
                                 SellerBookmarkApi sellerBookmarkApi, PaybackApi paybackApi) {
        this.session = authSessionHolder;
        this.shopApi = shopApi;
        this.reviewApi = reviewApi;
        this.userService = userService;
        this.sellerBookmarkApi = sellerBookmarkApi;
        this.paybackApi = paybackApi;
    }

    /**
     * Reads the token on every call, so a token changed in the session is used by the next
     * request. A null token becomes "".
     */
    public static final String getSessionTokenOrEmpty(PayBackRepositoryImpl repository) {
        String token = repository.session.getFilterDataSource().getAccessToken();
        return token == null ? "" : token;
    }

    /**
     * Same pattern for the session user id: read on each call, with null mapped to "".
     */
    public static final String getSessionUserIdOrEmpty(PayBackRepositoryImpl repository) {
        String userId = repository.session.getFilterDataSource().getUserId();
        return userId == null ? "" : userId;
    }

    /** The product API, for the Kotlin request bodies that read it through its getter. */
    public final ReviewApi getReviewApi() {
        return this.reviewApi;
    }

    /** The instance form of getSessionTokenOrEmpty(repository): a null token becomes "". */
    public final String getSessionTokenOrEmpty() {
        return getSessionTokenOrEmpty(this);
    }

    // Falls back to "2" for guests or when no member number is known.
    public final String getMemberNo() {
        AuthSessionHolder session = this.session;
        // The guest check runs first, so a guest gets "2" even when a member number is stored.
        if (!session.getFilterDataSource().isGuest()) {
            String memberNo = session.getFilterDataSource().getMemberNo();
            if (memberNo != null) {
                return memberNo;
            }
        }
        return "2";
    }

    @Override
    public final Flow postPendingMileage(String sellerNo, String sellerName) {
        PostPendingMileageCoroutine coroutine = new PostPendingMileageCoroutine(this, sellerNo, sellerName, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestByIntAndStrings(int offset, String brandId, String order) {
        // brandId goes before offset in the constructor, the reverse of this method's parameter
        // order.
        CouponShopBrandsProductsCall coroutine = new CouponShopBrandsProductsCall(this, brandId, offset, order, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestNoArgs() {
        PbSellerBookmarksBlock coroutine = new PbSellerBookmarksBlock(this, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestByStringIntStrings(String sellerCategoryCode, int limit, String sellerTagStyleCode, String sellerTagTargetAgeCode) {
        // limit goes last in the constructor, after all three strings.
        PayBackSellerListBlock coroutine = new PayBackSellerListBlock(this, sellerCategoryCode, sellerTagStyleCode, sellerTagTargetAgeCode, limit, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestByString(String goodsNo) {
        CouponShopProductDetailBlock coroutine = new CouponShopProductDetailBlock(this, goodsNo, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow postOrder(int totalProducts, int totalDelivery, int subtotal, List products, String phone) {
        // The three totals go out as numbers under their own keys, and device_type is always
        // "AOS".
        JsonObject orderJson = new JsonObject();
        orderJson.addProperty("total_product_price", totalProducts);
        orderJson.addProperty("total_product_fee_price", totalDelivery);
        orderJson.addProperty("settlement_price", subtotal);
        orderJson.addProperty("device_type", "AOS");
        JsonArray productsArray = new JsonArray();
        // Each element must be a Pair of a String id and a Number quantity, or a cast here throws
        // ClassCastException. Example: [("p1", 2), ("p2", 1)] gives products
        // [{"id":"p1","qty":2},{"id":"p2","qty":1}]; an empty list still sends an empty products
        // array.
        for (Pair pair : (List<Pair>) products) {
            String id = (String) pair.getFirst();
            Number qty = (Number) pair.getSecond();
            JsonObject productJson = new JsonObject();
            productJson.addProperty("id", id);
            productJson.addProperty("qty", qty);
            productsArray.add(productJson);
        }
        Unit unit = Unit.INSTANCE;
        orderJson.add("products", productsArray);
        // The phone is nested as orderer.telephone, so the body's top-level keys are
        // total_product_price, total_product_fee_price, settlement_price, device_type, products
        // and orderer.
        JsonObject ordererJson = new JsonObject();
        ordererJson.addProperty("telephone", phone);
        orderJson.add("orderer", ordererJson);
        PostCouponShopOrdersCall postCouponShopOrdersCall = new PostCouponShopOrdersCall(this, orderJson, null);
        return FlowKt.flow(postCouponShopOrdersCall);
    }

    @Override
    public final Flow postPayBackSellerBookmark(String sellerId) {
        PostPayBackSellerBookmarkBlock coroutine = new PostPayBackSellerBookmarkBlock(this, sellerId, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow loadLandingPage(String sellerNo, String landingPage) {
        JsonObject eventBody = new JsonObject();
        // memberNo comes from getMemberNo, so guests are reported as "2". zoning is a fixed label
        // and productNo is always sent empty.
        eventBody.addProperty("memberNo", getMemberNo());
        eventBody.addProperty("sellerNo", sellerNo);
        eventBody.addProperty("zoning", "페이백 셀러 페이지");
        eventBody.addProperty("landingPage", landingPage);
        eventBody.addProperty("productNo", "");
        // Integer division drops the milliseconds: 12345678 ms becomes 12345 seconds.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        eventBody.addProperty("eventDatetime", currentTimeSeconds);
        // The event time is fixed when loadLandingPage runs, not when the flow is collected, so a
        // flow collected later or twice reports the same time.
        PayBackLandingBlock coroutine = new PayBackLandingBlock(this, eventBody, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow fetchPageByIndex(int page, String storeCode, String sort) {
        // storeCode goes before page in the constructor, the reverse of this method's parameter
        // order.
        CouponShopBrandsProductsBlock coroutine = new CouponShopBrandsProductsBlock(this, storeCode, page, sort, null);
        return FlowKt.flow(coroutine);    }

    @Override
    public final Flow fetchByToken(String bookmarkId) {
        DeleteBookmarkBlock deleteCall = new DeleteBookmarkBlock(this, bookmarkId, null);
        return FlowKt.flow(deleteCall);
    }

    @Override
    public final Flow fetchAll() {
        PaybackBannersContinuation coroutine = new PaybackBannersContinuation(this, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow fetchPaymentsByPhone(String detailId) {
        CouponDetailResendBlock couponResendCall = new CouponDetailResendBlock(this, detailId, null);
        return FlowKt.flow(couponResendCall);
    }

    @Override
    public final Flow usersMileage() {
        UsersMileageBlock request = new UsersMileageBlock(this, null);
        return FlowKt.flow(request);
    }

    @Override
    public final Flow fetchByName(String sellerId) {
        PayBackSellersActivationBlock paybackSellersActivationRequest = new PayBackSellersActivationBlock(this, sellerId, null);
        return FlowKt.flow(paybackSellersActivationRequest);
    }

    @Override
    public final Flow fetchOrder(int qty, String productId) {
        // String.valueOf turns a null productId into the text "null" rather than throwing, so that
        // text is what gets sent.
        String productIdStr = String.valueOf(productId);
        Pair productIdPair = new Pair<>("product-id", productIdStr);
        String qtyStr = String.valueOf(qty);
        Pair qtyPair = new Pair<>("qty", qtyStr);
        Pair deviceTypePair = new Pair<>("device-type", "android");
        // Every value is a string and mapOf keeps insertion order: qty 3 and productId "A1" give
        // {product-id=A1, qty=3, device-type=android}.
        Map params = MapsKt.mapOf(productIdPair, qtyPair, deviceTypePair);
        CouponShopOrdersTemporaryBlock collector = new CouponShopOrdersTemporaryBlock(this, params, null);
        return FlowKt.flow(collector);
    }

    @Override
    public final Flow requestPagedList(int mileage, int bizMoney, String sellerNo, String sellerName) {
        // The session user id is read when this method runs, not when the flow is collected, and
        // unlike getSessionUserIdOrEmpty it is passed on even if it is null.
        String adId = this.session.getFilterDataSource().getUserId();
        // Constructor order is sellerNo, sellerName, mileage, bizMoney, then the session value.
        PayBackMileageCoroutine coroutine = new PayBackMileageCoroutine(this, sellerNo, sellerName, mileage, bizMoney, adId, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestBySellerNo(String sellerId) {
        PayBackSellerFetch coroutine = new PayBackSellerFetch(this, sellerId, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestByIndex(int offset) {
        CouponShopBrandsContinuation coroutine = new CouponShopBrandsContinuation(this, offset, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow fetchMileages(int offset) {
        GetUsersMileagesCoroutine continuation = new GetUsersMileagesCoroutine(this, offset, null);
        return FlowKt.flow(continuation);
    }

    @Override
    public final Flow requestById(String orderId) {
        CouponOrdersBlock coroutine = new CouponOrdersBlock(this, orderId, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow requestByUnit(String couponShopId) {
        PayBackCouponShopOrdersCompleteFlow coroutine = new PayBackCouponShopOrdersCompleteFlow(this, couponShopId, null);
        return FlowKt.flow(coroutine);
    }

    @Override
    public final Flow fetchPayments(int offset) {
        CouponShopOrdersContinuation coroutine = new CouponShopOrdersContinuation(this, offset, null);
        return FlowKt.flow(coroutine);
    }
}
