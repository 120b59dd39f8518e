/*
 * Serves two callbacks chosen by kind. Kind 0 pulls the product list out of a successful result.
 * Any other kind shows a snackbar on an order fragment with the given amount. target holds the
 * result or the fragment, depending on kind.
 */
package cart;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;
import app.model.Result;
import brandi.response.ProductListData;
import app.util.SnackbarKt;

public final class CartDispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public CartDispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Here target must be a Result.Success. The input is cast to List but otherwise
                // unused.
                Result result = (Result) target;
                List list = (List) input;
                ProductListData data = (ProductListData) ((Result.Success) result).data;
                List products = data != null ? data.data : null;
                // An empty list is returned when the success carries no data or the data has no
                // product list.
                return products == null ? EmptyList.INSTANCE : products;
            default:
                OrderFragment orderFragment = (OrderFragment) target;
                Integer amount = (Integer) input;
                OrderFragment.Companion companion = OrderFragment.Companion;
                // The amount is placed in front of the fixed message text.
                SnackbarKt.showFragmentSnackbar(orderFragment, amount + "원 미만으로 금액이 변경되어 일시불로만 결제가 가능합니다.");
                return Unit.INSTANCE;
        }
    }
}
