/*
 * View model for the delivery address form. It holds the guest flag, the DeliveryApi passed in,
 * and LiveData slots for address data, the address table row, validation results, the selected
 * address and order state events. Every slot starts empty, and the TabViewModel load and clear
 * hooks do nothing here, so values appear only when other code posts them.
 */
package app.delivery.order;

import androidx.lifecycle.MutableLiveData;

import api2.DeliveryApi;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import brandi.response.DeliveryAddressesData;
import brandi.response.GuestDeliveryAddressesData;

import app.tabs.TabViewModel;

import kr.co.quavorix.brandi_app.app.page.PageEvent;

public final class DeliveryWriteViewModel extends TabViewModel {
    public final boolean isGuestMode;
    public final DeliveryApi repository;
    public final MutableLiveData<DeliveryAddressesData> deliveryInfo;
    public final MutableLiveData<GuestDeliveryAddressesDataTable> addressTable;
    public final MutableLiveData<GuestDeliveryAddressesData> validation;
    public final MutableLiveData<GuestDeliveryAddressesDataTable> selectedAddress;
    /** Events for the order state that the screen passes on to the activity's view model. */
    public final MutableLiveData<PageEvent> orderStateEvent = new MutableLiveData<>();

    /**
     * Unlike the change-list view model, construction starts no request.
     */
    public DeliveryWriteViewModel(boolean isGuestMode, DeliveryApi repository) {
        this.isGuestMode = isGuestMode;
        this.repository = repository;
        this.deliveryInfo = new MutableLiveData<>();
        this.addressTable = new MutableLiveData<>();
        this.validation = new MutableLiveData<>();
        this.selectedAddress = new MutableLiveData<>();
    }

    /**
     * Nothing is reset, so every LiveData slot keeps its last value across a clear.
     */
    @Override // app.tabs.TabViewModel
    public final void onClear() { }

    /**
     * Loads nothing; data comes only from values posted to the public LiveData fields.
     */
    @Override // app.tabs.TabViewModel
    public final void onLoad() { }
}
