/*
 * Holds a shop API and a LiveData of review availability inside a tab view model. Its load and
 * clear hooks are empty, so nothing here fetches data or resets reviewAvailability, which starts
 * with no value.
 */
package app.delivery;

import androidx.lifecycle.MutableLiveData;

import api2.ShopApi;

import app.tabs.TabViewModel;

import brandi.response.ReviewIsAvailableData;

public final class InfoViewModel
extends TabViewModel {
    public final ShopApi repository;
    public final MutableLiveData<ReviewIsAvailableData> reviewAvailability;

    public InfoViewModel(ShopApi shopApi) {
        this.repository = shopApi;
        this.reviewAvailability = new MutableLiveData<>();
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onLoad() {
    }
}
