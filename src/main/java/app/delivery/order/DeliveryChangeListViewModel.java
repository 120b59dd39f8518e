package app.delivery.order;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.t1_2;

import api2.DeliveryApi;

import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import brandi.response.DeliveryAddressesData;

import app.tabs.TabViewModel;

/**
 * Holds the delivery address list for the change screen, in guest or member mode.
 */
public final class DeliveryChangeListViewModel extends TabViewModel {
    public final boolean isGuestMode;
    public final DeliveryApi repository;
    public final t0_2<DeliveryAddressesData> deliveryInfo;
    public final t0_2<GuestDeliveryAddressesDataTable> addressTable;
    public final t0_2<String> errorMessage;
    public final t0_2<GuestDeliveryAddressesDataTable> selectedAddress;

    public DeliveryChangeListViewModel(boolean isGuestMode, DeliveryApi repository) {
        this.isGuestMode = isGuestMode;
        this.repository = repository;
        this.deliveryInfo = new t0_2<DeliveryAddressesData>();
        this.addressTable = new t0_2<GuestDeliveryAddressesDataTable>();
        this.errorMessage = new t0_2<String>();
        this.selectedAddress = new t0_2<GuestDeliveryAddressesDataTable>();
    }

    /**
     * Only deliveryInfo receives null here; the other holders keep their values.
     */
    @Override // app.tabs.TabViewModel
    public final void reset() {
        this.deliveryInfo.j(null);
    }

    @Override // app.tabs.TabViewModel
    public final void load() {
        // When not logged in, the addresses come from a coroutine, and setLoading(false) below is
        // not reached on this path.
        if (!this.isLoggedIn()) {
            fp.n_2.c(t1_2.a(this), null, new GetDeliveryAddressCoroutine(this, null), 3);
            return;
        }
        // When logged in, all rows are read from the local address table before publishing.
        // Loading ends only after the data is set.
        DeliveryAddressesData data =
                new DeliveryAddressesData(null);
        data.data = this.getSession().database.addressDao.getAll();
        this.deliveryInfo.j(data);
        setLoading(false);
    }
}
