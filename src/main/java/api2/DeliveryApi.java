package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody;

import brandi.response.ProductPage;

/**
 * Delivery, address and return requests; each method returns a Flow.
 */
public interface DeliveryApi {
    Flow addGuestAddress(GuestDeliveryAddressesDataTable guestDeliveryAddressesDataTable);

    Flow setDefaultAddress(boolean depositing);

    Flow getAddressByCode(String code);

    Flow updateAddress(String orderId, String productId, HashMap tabId);

    Flow saveAddress(GuestDeliveryAddressesDataTable reqKey, boolean code);

    Flow getAddressList();

    Flow getAddressDetail(String orderId, String code, String name, String outputStream);

    Flow deleteAddress(GuestDeliveryAddressesDataTable params);

    Flow getDeliveryMemo(String productId);

    Flow getDeliveryPolicy();

    Flow getDeliveryFee();

    Flow getDeliveryArea(String config);

    Flow getDeliveryAreaList(String orderId, String enrollId, String text, String userId);

    Flow getDeliveryAreaDetail(String id);

    Flow getDeliveryStatusByCode(String code);

    /**
     * Seven String arguments come before the boolean. A swapped pair of Strings still compiles, so
     * keep this order at call sites.
     */
    Flow registerDeliveryAddress(String name, String phone, String zipCode, String address, String addressDetail,
                                    String memo, String code, boolean isDefault);

    Flow getDeliveryOption(String orderId, String code);

    Flow createDelivery(List itemId, boolean depositing, HashMap params);

    Flow postDeliveryOrder(String id, String algType, String key, String country);

    Flow getDeliveryOrder(String orderId, String code);

    /**
     * Takes a list item and its position rather than ids.
     */
    Flow selectDeliveryItem(ProductPage.Content.Section.Item item, int position);

    Flow getDeliveryDetail(String orderId, String code);

    Flow updateDeliveryMemo(String orderId, String memo);

    Flow cancelDelivery(String orderId, String code);

    Flow getDeliveryOrderDetail(String id, String idx, String code);

    Flow getCartDelivery(HashMap productId);

    Flow getDeliveryByOrder(String orderId);

    Flow requestDeliveryReturn(String orderId, String code, String reason);

    Flow placeOrder(OrderBody orderId);

    /**
     * Ten positional arguments. error is a boxed Boolean and may be null, unlike the primitive
     * boolean flags elsewhere in this interface.
     */
    Flow getDeliveryReturn(String orderId, String text, String code, String result, String signKeyBin, String action, String num, Boolean error, ArrayList productId, String statusCode);

    /**
     * Same name and signature as ShopApi.getDeliveryTrace but a separate method. A class
     * implementing both interfaces satisfies both with one body.
     */
    Flow getDeliveryTrace(String id);

    Flow getDeliveryInfo();

    Flow getDeliveryHistory();

    Flow getDeliveryCount(HashMap checkExp);

    Flow getDeliveryStatusList();

    Flow getDeliveryCarts();

    Flow updateCartDelivery(CartBodyList params);

    Flow setDeliveryMemo(String productId, String memo);

    Flow getDeliveryPrice(HashMap checkExp);

    Flow getDeliveryPriceDetail(String orderId, String code);

    Flow getDeliveryCode(HashMap outputStream);
}
