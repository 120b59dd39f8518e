/*
 * Holds the state of the cancel-reason screen. It keeps the order data that the caller assigns,
 * plus the loaded cancel data and the selected index and reason as LiveData that the screen
 * observes. onLoad starts a coroutine in the view-model scope to load the reasons, but only when
 * an order detail with an id is present.
 */
package app.order.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import brandi.response.BookMarkRoute;
import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryListData;
import brandi.response.OrderRequestCancelData;

import app.tabs.DelegatingTabViewModel;

import api2.DeliveryApi;
import coroutine.builders.CoroutineBuildersKt;

public final class OrderCancelSelectViewModel extends DelegatingTabViewModel {
    public DeliveryListData.DataEntity dataEntity;
    public BookMarkRoute.Seller sellerEntity;
    public DeliveryDetailUiState.FieldStyle.FieldColors orderDetailsEntity;
    public String gAuthKey;
    public boolean isRequested;
    public final DeliveryApi repository;
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<OrderRequestCancelData.DataBean> orderRequestCancelData;
    public final MutableLiveData<OrderRequestCancelData.DataBean.ReasonsBean> selectedReason;

    public OrderCancelSelectViewModel(DeliveryApi repository) {
        this.repository = repository;
        selectedIndex = new MutableLiveData<>();
        orderRequestCancelData = new MutableLiveData<>();
        selectedReason = new MutableLiveData<>();
    }

    /** A reason row's tap: that reason becomes the chosen one. */
    public final void selectReason(OrderRequestCancelData.DataBean.ReasonsBean reason) {
        selectedReason.setValue(reason);
    }

    /**
     * Whether the order can still be cancelled (the order's is_order_cancel): the reasons are
     * offered then; otherwise the screen tells that the item can't be cancelled.
     */
    public final boolean isInternationalShipping() {
        return dataEntity != null && dataEntity.is_order_cancel();
    }

    @Override
    public final void onClear() {}

    @Override
    public final void onLoad() {
        DeliveryDetailUiState.FieldStyle.FieldColors orderDetail = orderDetailsEntity;
        // Loading is skipped without notice when orderDetailsEntity was never set or has no detail
        // id. The order data must therefore be assigned before onLoad for any reasons to appear.
        if (orderDetail != null) {
            String orderId = orderDetail.getDetailId();
            if (orderId != null) {
                // The job runs in the view-model scope, so clearing the view model cancels a load
                // that is still in progress.
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new LoadReasonsJob(this, orderId, null), 3);
            }
        }
    }
}
