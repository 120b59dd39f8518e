/*
 * Callback on a MediatorLiveData source that recomputes a readiness flag each time an order group
 * arrives. It writes true to the sink only when both todayInfoLiveData and todayDeliveryLiveData
 * currently hold non-null values, and false otherwise.
 */
package app.page.product_epoxy_frag;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel;

import brandi.response.BookMarkRoute;

public final class UpdateLoadingStateAction implements Function1 {
    public final MediatorLiveData stateSink;
    public final ProductViewModel viewModel;

    public UpdateLoadingStateAction(MediatorLiveData stateSink, ProductViewModel viewModel) {
        this.stateSink = stateSink;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        BookMarkRoute.OrderModelGroup orderModelGroup = (BookMarkRoute.OrderModelGroup) arg;
        // Each value is read at call time, so an update to either source alone changes the flag
        // only after the next order-group emission.
        Boolean ready = this.viewModel.todayInfoLiveData.getValue() != null && this
                .viewModel.todayDeliveryLiveData.getValue() != null;
        this.stateSink.setValue(ready);

        return Unit.INSTANCE;
    }
}
