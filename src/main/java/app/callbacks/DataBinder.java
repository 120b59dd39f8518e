/*
 * Runs one of two callbacks chosen by kind. Kind 0 ignores its argument and returns the stored
 * Integer. Any other kind treats the stored value as a product detail fragment and the argument as
 * a BookMarkRoute: it pushes the route's order model group into the view model and the detail
 * controller, then calls printTracker.
 */
package app.callbacks;

import brandi.response.BookMarkRoute;
import app.page.inquiry.ProductDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel;

public final class DataBinder implements Function1 {
    public final int kind;
    public final Object value;

    public DataBinder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                Integer num = (Integer) value;
                return num;
            default:
                ProductDetailFragment fragment = (ProductDetailFragment) value;
                BookMarkRoute bookmarkData = (BookMarkRoute) argument;
                ProductViewModel viewModel = fragment.getProductViewModel();
                // A null argument sets both the view model's product and the detail section to
                // null rather than skipping them.
                BookMarkRoute.OrderModelGroup group = bookmarkData != null ? bookmarkData.getOrderModelGroup() : null;
                viewModel.product.setValue(group);
                BookMarkRoute.OrderModelGroup detailGroup = bookmarkData != null ? bookmarkData.getOrderModelGroup() : null;
                fragment.getDetailController().setProductItemDataSection1(detailGroup);
                fragment.printTracker();
                return Unit.INSTANCE;
        }
    }
}
