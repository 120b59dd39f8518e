package app.page.product_epoxy_frag;

import androidx.lifecycle.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel;

import brandi.response.BookMarkRoute;

/**
 * Sends to stateSink whether both today-info and today-delivery data are present.
 */
public final class UpdateLoadingStateAction implements Function1 {
    public final s0_2 stateSink;
    public final ProductViewModel viewModel;

    public UpdateLoadingStateAction(s0_2 stateSink, ProductViewModel viewModel) {
        this.stateSink = stateSink;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BookMarkRoute.OrderModelGroup orderModelGroup = (BookMarkRoute.OrderModelGroup) obj;
        // The value is true only when both live data values are non-null; if either is null it is
        // false.
        Boolean ready = this.viewModel.todayInfoLiveData.d() != null && this
                .viewModel.todayDeliveryLiveData.d() != null;
        this.stateSink.j(ready);

        return Unit.INSTANCE;
    }
}
