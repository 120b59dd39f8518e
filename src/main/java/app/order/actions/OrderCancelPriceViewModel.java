/*
 * State holder for the order cancel price screen. It keeps the delivery API, five entity objects
 * and the auth key exactly as the constructor receives them. It also holds six LiveData values for
 * the screen's state: the setters write user input into three of them, and isPartnerOrder reads
 * the partner flag from paymentMethod.
 */
package app.order.actions;

import androidx.lifecycle.MutableLiveData;

import api2.DeliveryApi;

import app.tabs.TabViewModel;

import brandi.response.BookMarkRoute;
import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryListData;
import brandi.response.OrderCancelResponse;
import brandi.response.OrderRequestCancelData;

public final class OrderCancelPriceViewModel extends TabViewModel {
    public final DeliveryApi repository; //repository: DeliveryApi
    public final DeliveryListData.DataEntity priceCalculator; //priceCalculator: DataEntity
    public final BookMarkRoute.Seller orderDetails; //orderDetails: Seller
    public final DeliveryDetailUiState.FieldStyle.FieldColors paymentMethod; //paymentMethod: FieldColors
    public final OrderRequestCancelData.DataBean orderRequest; //orderRequest: DataBean
    public final OrderRequestCancelData.DataBean.ReasonsBean reasonEntry; //reasonEntry: ReasonsBean
    public final String authKey; //authKey: String
    public boolean isLoading;
    /**
     * Starts true. Nothing in this class sets it back.
     */
    public boolean isFirstLoad; //firstLoad: Boolean = true


    public final MutableLiveData<OrderRequestCancelData.DataBean> cancelRequestLive;
    public final MutableLiveData<OrderRequestCancelData.DataBean.BanksBean> selectedBankLive;
    public final MutableLiveData<String> accountNumberLive;
    public final MutableLiveData<String> accountHolderLive;
    public final MutableLiveData<Boolean> agreedLive;
    public final MutableLiveData<OrderCancelResponse> sellerLive;


    public OrderCancelPriceViewModel(DeliveryApi repository,
                                     DeliveryListData.DataEntity priceCalculator,
                                     BookMarkRoute.Seller orderDetails,
                                     DeliveryDetailUiState.FieldStyle.FieldColors paymentMethod,
                                     OrderRequestCancelData.DataBean orderRequest,
                                     OrderRequestCancelData.DataBean.ReasonsBean reasonEntry,
                                     String authKey) {
        this.repository = repository;
        this.priceCalculator = priceCalculator;
        this.orderDetails = orderDetails;
        this.paymentMethod = paymentMethod;
        this.orderRequest = orderRequest;
        this.reasonEntry = reasonEntry;
        this.authKey = authKey;
        // setLoading is inherited from TabViewModel, and the screen starts in the not-loading
        // state.
        setLoading(false);
        this.isFirstLoad = true;
        this.cancelRequestLive = new MutableLiveData<>();
        this.selectedBankLive = new MutableLiveData<>();
        this.accountNumberLive = new MutableLiveData<>();
        this.accountHolderLive = new MutableLiveData<>();
        // agreedLive starts with FALSE, so observers see a value before any input. The other five
        // start with no value.
        this.agreedLive = new MutableLiveData<>(Boolean.FALSE);
        this.sellerLive = new MutableLiveData<>();
    }

    /** The refund account inputs and the privacy agreement, as the list's fields report them. */
    public final void setBankUser(String bankUser) {
        // LiveData.setValue must be called on the main thread and throws otherwise. The same holds
        // for the other two setters.
        accountHolderLive.setValue(bankUser);
    }

    public final void setAccountNumber(String accountNumber) {
        accountNumberLive.setValue(accountNumber);
    }

    public final void setIsSelectPrivacyCollect(boolean agreed) {
        // The boolean is boxed to Boolean before being stored.
        agreedLive.setValue(agreed);
    }

    /**
     * Whether the item's seller is a partner (the order item's partner flag is "1"); a partner
     * order always asks for the privacy agreement.
     */
    public final boolean isPartnerOrder() {
        // A null paymentMethod or null partner info gives false. "1".equals is also false when
        // isPartner returns null, so this never throws on missing data.
        return paymentMethod != null && paymentMethod.getPartnerInfo() != null
                && "1".equals(paymentMethod.getPartnerInfo().isPartner());
    }

    /**
     * No loading work runs here, since all state comes from the constructor and the setters.
     */
    @Override
    public final void onLoad() {

    }

    @Override
    public final void onClear() {

    }
}
