/*
 * Holds a RequestFactory and two API clients received from the caller. It also holds five t0_2
 * holders, and every instance creates its own fresh set in the constructor. The collaborators are
 * stored but not called in this class.
 */
package app.main.tracking;

import androidx.lifecycle.t0_2;

import api2.DeliveryApi;
import api2.RequestFactory;
import api2.ShopApi;

import brandi.response.SellersMultipleBookmarksData;

import app.tabs.TabViewModel;

public final class SellerBookmarkViewModel extends TabViewModel {
    public final ShopApi productListRepository;
    public final DeliveryApi productDetailRepository;
    public final RequestFactory requestFactory;

    public final t0_2<Boolean> loadingState2;
    public final t0_2<Boolean> errorState;
    public final t0_2<SellersMultipleBookmarksData> resultState;
    public final t0_2<Integer> countState;
    public final t0_2<Boolean> visibleState;

    public SellerBookmarkViewModel(RequestFactory requestFactory, ShopApi productListRepository, DeliveryApi productDetailRepository) {
        this.productListRepository = productListRepository;
        this.productDetailRepository = productDetailRepository;
        this.requestFactory = requestFactory;

        this.loadingState2 = new t0_2<Boolean>();
        this.errorState = new t0_2<Boolean>();
        this.resultState = new t0_2<SellersMultipleBookmarksData>();
        this.countState = new t0_2<Integer>();
        this.visibleState = new t0_2<Boolean>();
    }

    /**
     * Both lifecycle overrides are empty, so neither the API clients nor the t0_2 holders are
     * cleared or released by this class.
     */
    @Override
    public final void clearResources() {
    }

    @Override
    public final void releaseResources() {
    }
}
