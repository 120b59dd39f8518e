package app.delivery.order;

import androidx.lifecycle.t0_2;

import api2.DeliveryApi;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import brandi.response.DeliveryAddressesData;
import brandi.response.GuestDeliveryAddressesData;

import app.tabs.TabViewModel;

/**
 * Holds the state for the address write screen; it keeps the mode flag and repository and creates
 * four empty holders.
 */
public final class DeliveryWriteViewModel extends TabViewModel {
    public final boolean isGuestMode;
    public final DeliveryApi repository;
    public final t0_2<DeliveryAddressesData> deliveryInfo;
    public final t0_2<GuestDeliveryAddressesDataTable> addressTable;
    public final t0_2<GuestDeliveryAddressesData> validation;
    public final t0_2<GuestDeliveryAddressesDataTable> selectedAddress;

    public DeliveryWriteViewModel(boolean isGuestMode, DeliveryApi repository) {
        this.isGuestMode = isGuestMode;
        this.repository = repository;
        this.deliveryInfo = new t0_2<>();
        this.addressTable = new t0_2<>();
        this.validation = new t0_2<>();
        this.selectedAddress = new t0_2<>();
    }

    /**
     * Both reset and load do nothing here, so the holders change only through other code.
     */
    @Override // app.tabs.TabViewModel
    public final void reset() { }

    @Override // app.tabs.TabViewModel
    public final void load() { }
}
