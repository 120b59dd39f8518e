/*
 * Declares seller, mileage, payment, order and paging requests. Every method returns a raw Flow,
 * so collected values arrive untyped and must be cast by the caller.
 */
package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Each method returns a Flow. Arguments are positional, and int and String keys differ between
 * methods, so check each signature before reusing arguments.
 */
public interface ListApi {
    Flow postPendingMileage(String sellerNo, String sellerName);
    Flow requestByIntAndStrings(int offset, String brandId, String order);
    Flow requestNoArgs();
    Flow requestByStringIntStrings(String sellerCategoryCode, int limit, String sellerTagStyleCode, String sellerTagTargetAgeCode);
    Flow requestByString(String goodsNo);
    /**
     * products is a raw List, so its element type is not checked; the three ints come before the
     * phone String.
     */
    Flow postOrder(int totalProducts, int totalDelivery, int subtotal, List products, String phone);
    Flow postPayBackSellerBookmark(String sellerId);
    Flow loadLandingPage(String sellerNo, String landingPage);
    Flow fetchPageByIndex(int page, String storeCode, String sort);
    Flow fetchByToken(String bookmarkId);
    Flow fetchAll();
    Flow fetchPaymentsByPhone(String detailId);
    Flow usersMileage();
    Flow fetchByName(String sellerId);
    Flow fetchOrder(int qty, String productId);
    /**
     * Two int amounts come first, then two Strings, in fixed order.
     */
    Flow requestPagedList(int mileage, int bizMoney, String sellerNo, String sellerName);
    Flow requestBySellerNo(String sellerId);
    Flow requestByIndex(int offset);
    Flow fetchMileages(int offset);
    Flow requestById(String orderId);
    Flow requestByUnit(String couponShopId);
    Flow fetchPayments(int offset);
}
