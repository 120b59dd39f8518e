package app.main.tracking;

import androidx.lifecycle.MutableLiveData;

import api2.DeliveryApi;
import api2.RequestFactory;
import api2.ShopApi;

import brandi.response.SellersMultipleBookmarksData;

import app.tabs.TabViewModel;

/**
 * Tab view model holding two API clients, a request factory and five observable holders for
 * loading, error, result, count and visibility.
 */
public final class SellerBookmarkViewModel extends TabViewModel {
    public final ShopApi productListRepository;
    public final DeliveryApi productDetailRepository;
    public final RequestFactory requestFactory;

    public final MutableLiveData<Boolean> loadingState2;
    public final MutableLiveData<Boolean> errorState;
    public final MutableLiveData<SellersMultipleBookmarksData> resultState;
    public final MutableLiveData<Integer> countState;
    public final MutableLiveData<Boolean> visibleState;

    public SellerBookmarkViewModel(RequestFactory requestFactory, ShopApi productListRepository, DeliveryApi productDetailRepository) {
        this.productListRepository = productListRepository;
        this.productDetailRepository = productDetailRepository;
        this.requestFactory = requestFactory;

        this.loadingState2 = new MutableLiveData<Boolean>();
        this.errorState = new MutableLiveData<Boolean>();
        this.resultState = new MutableLiveData<SellersMultipleBookmarksData>();
        this.countState = new MutableLiveData<Integer>();
        this.visibleState = new MutableLiveData<Boolean>();
    }

    /**
     * Both lifecycle hooks are empty. No holder or client is reset when they are called.
     */
    @Override
    public final void clearResources() {
    }

    @Override
    public final void releaseResources() {
    }
}
