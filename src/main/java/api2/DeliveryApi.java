package api2;

import network.ApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList;
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody;

import brandi.response.ProductPage;

/**
 * Delivery, address and return requests; each method returns an ApiCall.
 */
public interface DeliveryApi {
    ApiCall addGuestAddress(GuestDeliveryAddressesDataTable guestDeliveryAddressesDataTable);

    ApiCall setDefaultAddress(boolean depositing);

    ApiCall getAddressByCode(String code);

    ApiCall updateAddress(String orderId, String productId, HashMap tabId);

    ApiCall saveAddress(GuestDeliveryAddressesDataTable reqKey, boolean code);

    ApiCall getAddressList();

    ApiCall getAddressDetail(String orderId, String code, String name, String outputStream);

    ApiCall deleteAddress(GuestDeliveryAddressesDataTable params);

    ApiCall getDeliveryMemo(String productId);

    ApiCall getDeliveryPolicy();

    ApiCall getDeliveryFee();

    ApiCall getDeliveryArea(String config);

    ApiCall getDeliveryAreaList(String orderId, String enrollId, String text, String userId);

    ApiCall getDeliveryAreaDetail(String id);

    ApiCall getDeliveryStatusByCode(String code);

    /**
     * Seven String arguments come before the boolean. A swapped pair of Strings still compiles, so
     * keep this order at call sites.
     */
    ApiCall registerDeliveryAddress(String name, String phone, String zipCode, String address, String addressDetail,
                                    String memo, String code, boolean isDefault);

    ApiCall getDeliveryOption(String orderId, String code);

    ApiCall createDelivery(List itemId, boolean depositing, HashMap params);

    ApiCall postDeliveryOrder(String id, String algType, String key, String country);

    ApiCall getDeliveryOrder(String orderId, String code);

    /**
     * Takes a list item and its position rather than ids.
     */
    ApiCall selectDeliveryItem(ProductPage.Content.Section.Item item, int position);

    ApiCall getDeliveryDetail(String orderId, String code);

    ApiCall updateDeliveryMemo(String orderId, String memo);

    ApiCall cancelDelivery(String orderId, String code);

    ApiCall getDeliveryOrderDetail(String id, String idx, String code);

    ApiCall getCartDelivery(HashMap productId);

    ApiCall getDeliveryByOrder(String orderId);

    ApiCall requestDeliveryReturn(String orderId, String code, String reason);

    ApiCall placeOrder(OrderBody orderId);

    /**
     * Ten positional arguments. error is a boxed Boolean and may be null, unlike the primitive
     * boolean flags elsewhere in this interface.
     */
    ApiCall getDeliveryReturn(String orderId, String text, String code, String result, String signKeyBin, String action, String num, Boolean error, ArrayList productId, String statusCode);

    /**
     * Same name and signature as ShopApi.getDeliveryTrace but a separate method. A class
     * implementing both interfaces satisfies both with one body.
     */
    ApiCall getDeliveryTrace(String id);

    ApiCall getDeliveryInfo();

    ApiCall getDeliveryHistory();

    ApiCall getDeliveryCount(HashMap checkExp);

    ApiCall getDeliveryStatusList();

    ApiCall getDeliveryCarts();

    ApiCall updateCartDelivery(CartBodyList params);

    ApiCall setDeliveryMemo(String productId, String memo);

    ApiCall getDeliveryPrice(HashMap checkExp);

    ApiCall getDeliveryPriceDetail(String orderId, String code);

    ApiCall getDeliveryCode(HashMap outputStream);
}
