package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Each method returns a Flow. Arguments are positional, and int and String keys differ between
 * methods, so check each signature before reusing arguments.
 */
public interface ListApi {
    Flow postPendingMileage(String string, String string2);
    Flow requestByIntAndStrings(int offset, String string, String string2);
    Flow requestNoArgs();
    Flow requestByStringIntStrings(String string, int count, String string2, String string3);
    Flow requestByString(String string);
    /**
     * The only method here that takes a List.
     */
    Flow postOrder(int totalProducts, int totalDelivery, int subtotal, List products, String phone);
    Flow postPayBackSellerBookmark(String string);
    Flow loadLandingPage(String sellerNo, String landingPage);
    Flow fetchPageByIndex(int page, String storeCode, String sort);
    Flow fetchByToken(String bookmarkId);
    Flow fetchAll();
    Flow fetchPaymentsByPhone(String cvs);
    Flow usersMileage();
    Flow fetchByName(String id);
    Flow fetchOrder(int qty, String productId);
    Flow requestPagedList(int page, int size, String name, String userId);
    Flow requestBySellerNo(String sellerId);
    Flow requestByIndex(int index);
    Flow fetchMileages(int count);
    Flow requestById(String id);
    Flow requestByUnit(String paramValue);
    Flow fetchPayments(int id);
}
