package app.delivery.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api2.DeliveryApi;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import brandi.response.DeliveryAddressesData;

import app.tabs.TabViewModel;
import coroutine.builders.CoroutineBuildersKt;

/**
 * Holds the delivery address list for the change screen, in guest or member mode.
 */
public final class DeliveryChangeListViewModel extends TabViewModel {
    public final boolean isGuestMode;
    public final DeliveryApi repository;
    public final MutableLiveData<DeliveryAddressesData> deliveryInfo;
    public final MutableLiveData<GuestDeliveryAddressesDataTable> addressTable;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<GuestDeliveryAddressesDataTable> selectedAddress;

    public DeliveryChangeListViewModel(boolean isGuestMode, DeliveryApi repository) {
        this.isGuestMode = isGuestMode;
        this.repository = repository;
        this.deliveryInfo = new MutableLiveData<DeliveryAddressesData>();
        this.addressTable = new MutableLiveData<GuestDeliveryAddressesDataTable>();
        this.errorMessage = new MutableLiveData<String>();
        this.selectedAddress = new MutableLiveData<GuestDeliveryAddressesDataTable>();
        // The list loads as its page opens (nothing else asked for the first load); nothing is
        // cleared first, as the page reads each value it is given as a list.
        requestFirstPage();
    }

    /**
     * The constructor's flag as the screens read it: whether the addresses are for international
     * shipping.
     */
    public final boolean isInternationalShipping() {
        return this.isGuestMode;
    }

    /**
     * Only deliveryInfo receives null here; the other holders keep their values.
     */
    @Override // app.tabs.TabViewModel
    public final void onClear() {
        this.deliveryInfo.setValue(null);
    }

    @Override // app.tabs.TabViewModel
    public final void onLoad() {
        // When logged in, the addresses come from a coroutine, and setLoading(false) below is
        // not reached on this path.
        if (this.isLoggedIn()) {
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new GetDeliveryAddressCoroutine(this, null), 3);
            return;
        }
        // For a guest, all rows are read from the local address table before publishing.
        // Loading ends only after the data is set.
        DeliveryAddressesData data =
                new DeliveryAddressesData(null, null);
        data.data = this.getSession().getDatabase().getDeliveryAddressDao().getAddressList();
        this.deliveryInfo.setValue(data);
        setLoading(false);
    }
}
