/*
 * Holds a delivery API and a LiveData of a base response inside a tab view model. The load and
 * clear hooks are both empty, so nothing here fills responseData, which starts with no value.
 */
package app.delivery;

import androidx.lifecycle.MutableLiveData;

import api2.DeliveryApi;

import app.model.BaseResponse;
import app.tabs.TabViewModel;

public final class DetailViewModel
extends TabViewModel {
    public final DeliveryApi repository;
    public final MutableLiveData<BaseResponse> responseData;

    public DetailViewModel(DeliveryApi deliveryApi) {
        this.repository = deliveryApi;
        this.responseData = new MutableLiveData<>();
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onLoad() {
    }
}
