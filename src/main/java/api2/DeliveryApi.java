/*
 * Declares the delivery, order, cart, coupon, point, restock and guest-address requests of the
 * shop as one interface. Every method returns Flow<?>, so what a collector receives is fixed only
 * by the implementation and must be cast. Many methods take several Strings in a row, so a swapped
 * pair still compiles.
 */
package api2;

import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody;

import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct;
import brandi.response.ProductPage.CartData.CartProductGroup.CartSimpleProduct;

/**
 * Delivery, address and return requests; each method returns a Flow.
 */
public interface DeliveryApi {
    Flow<?> postReview(String orderNo, String orderItem, String reasonId);

    Flow<?> fetchOrderStatus(String orderNo, String confirmToken);

    /**
     * Query values travel in a HashMap<String, String>, so key names and spellings are not checked
     * at compile time; the same holds for getOrdersTemporary, getCart, fetchProductList and
     * getOrderList.
     */
    Flow<?> getPoint(HashMap<String, String> map);

    /**
     * postGuestDeliveryAddresses, loadGuestDeliveryAddress and updateGuestDeliveryAddress all take
     * the same GuestDeliveryAddressesDataTable type, so one table instance can be passed to each.
     */
    Flow<?> postGuestDeliveryAddresses(GuestDeliveryAddressesDataTable table);

    Flow<?> updateDeliveryMemo(String addressId, String deliveryRequestId, String deliveryMemo);

    Flow<?> requestRestock(String productCode);

    Flow<?> fetchDeliveryStatus();

    Flow<?> updateLobbyAccess(String lobbyId, String accessMethodId, String notificationOptionId, String memo);

    Flow<?> requestOrderLookup(String orderNo, String telephone, String code, String name);

    /**
     * Seven Strings in fixed order, then a primitive boolean agreed that cannot be null, unlike
     * the boxed Boolean of submitReturnRequest.
     */
    Flow<?> cancelOrder(String orderId, String orderDetailId, String bankId, String accountNumber, String accounter, String cancelReasonCn, String cancelReasonNo, boolean agreed);

    Flow<?> getCouponCount();

    Flow<?> putCheckoutInventoryRestore(String checkoutId);

    Flow<?> postCart(CartBodyList list);

    Flow<?> fetchRelatedItems(String refundType);

    Flow<?> postCheckout(OrderBody body);

    /**
     * Takes the whole CartProduct and the new quantity as an int, rather than a product id.
     */
    Flow<?> updateCartCount(CartProduct cartProduct, int quantity);

    Flow<?> getPaymentMethods();

    /**
     * Ten positional arguments. agreed is a boxed Boolean and may be null, unlike the primitive
     * boolean flags elsewhere in this interface.
     */
    Flow<?> submitReturnRequest(String orderId, String detailId, String reasonId, String reasonText, String bankId, String accountNumber, String accounter, Boolean agreed, ArrayList<File> list, String paymentMethod);

    Flow<?> getOrdersTemporary(HashMap<String, String> map);

    Flow<?> fetchUserProfile(String orderId, String orderDetailId);

    Flow<?> getPointNoFilter();

    Flow<?> loadGuestDeliveryAddress(GuestDeliveryAddressesDataTable table);

    /**
     * isInternationalShipping is a primitive boolean, so every caller must choose true or false.
     */
    Flow<?> updateGuestDeliveryAddress(GuestDeliveryAddressesDataTable table, boolean isInternationalShipping);

    Flow<?> fetchCouponList(String orderId);

    Flow<?> postCouponsPoint(String code);

    Flow<?> cancelRestock(String productId);

    Flow<?> fetchInternationalShippingInfo(boolean isInternational);

    /**
     * qty is a String here, while updateCartCount takes its quantity as an int, so a number must
     * be converted before the call.
     */
    Flow<?> getOrdersCoupons(String searchType, String productId, String qty, String deliveryCode);

    Flow<?> fetchMyPageSummary(String detailId, String orderId);

    Flow<?> fetchProductSearch(String orderDetailId, String orderId);

    Flow<?> fetchDiscountProducts(String productId);

    Flow<?> getTodayInfo();

    Flow<?> getOrderStateCount();

    Flow<?> getCartCount();

    Flow<?> getCart(HashMap<String, String> map);

    Flow<?> fetchProductList(HashMap<String, String> map);

    Flow<?> fetchProductDetailById(String token, String orderId);

    Flow<?> getOrderList(String token, String query, HashMap<String, String> queryParams);

    Flow<?> fetchOrderHistoryPage(String orderNo, String detailId);

    Flow<?> fetchOrderDetailItem(String orderId, String orderDetailId);

    /**
     * Takes the products as CartSimpleProduct, not the CartProduct of updateCartCount, plus a
     * soldOut flag and a query map.
     */
    Flow<?> deleteCart(List<CartSimpleProduct> list, boolean soldOut, HashMap<String, String> map);
}
