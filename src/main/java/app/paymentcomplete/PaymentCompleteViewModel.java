/*
 * Payment-complete view model holding LiveData for the checkout result, an ad product list and
 * three integer counts. loadData launches CheckoutLoadJob for orderId while checkoutLiveData is
 * empty, doing nothing if orderId is null; once a checkout is present it launches AdListLoadJob or
 * clears the ad list depending on the is_order_complete_ad preference, and turns loading off.
 */
package app.paymentcomplete;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.tabs.TabViewModel;

import brandi.response.CheckOutCompleteData;
import brandi.response.ProductListData;

import api2.DeliveryApi;
import api2.RequestFactory;
import coroutine.builders.CoroutineBuildersKt;

public final class PaymentCompleteViewModel extends TabViewModel {
    public final DeliveryApi repository;
    public final MutableLiveData<CheckOutCompleteData> checkoutLiveData;
    public final MutableLiveData<List<ProductListData.ProductDataBean>> adListLiveData;
    public final RequestFactory useCase;
    public final MutableLiveData<Integer> pointsLiveData;
    public final MutableLiveData<Integer> couponLiveData;
    public final MutableLiveData<Integer> mileageLiveData;

    /**
     * Must be set before loadData while no checkout is loaded, or no checkout request starts.
     */
    public String orderId;

    public PaymentCompleteViewModel(DeliveryApi deliveryApi, RequestFactory requestFactory) {
        this.repository = deliveryApi;
        this.useCase = requestFactory;

        this.checkoutLiveData = new MutableLiveData<>();
        this.adListLiveData = new MutableLiveData<>();
        this.pointsLiveData = new MutableLiveData<>();
        this.couponLiveData = new MutableLiveData<>();
        this.mileageLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onClear() {
    }

    /** A guest has no points, so the complete page leaves the point section out. */
    public final boolean isPointHidden() {
        return !isLoggedIn();
    }

    @Override
    public final void loadData() {
        String str;
        if (this.checkoutLiveData.getValue() != null) {
            // A missing key reads as false, so ads stay off unless the preference is stored as
            // true.
            if (getSession().getAppPreferences().prefs.getBoolean("is_order_complete_ad", false)) {
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new AdListLoadJob(this, null), 3);
            } else {
                // Cleared with null, not an empty list, so observers see null when ads are off.
                this.adListLiveData.setValue(null);
            }
            // Only this branch switches loading off; the orderId branch leaves it as it was.
            setLoading(false);
        } else {
            str = this.orderId;
            if (str != null) {
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new CheckoutLoadJob(this, str, null), 3);
            }
        }
    }
}
