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

    public CartDispatchFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 needs a Result.Success target and ignores the incoming list. It returns EmptyList
        // when the data or its list is null. Any other kind needs an OrderFragment target and
        // shows a snackbar with the amount.
        switch (i) {
            case 0:
                Result result = (Result) obj2;
                List list = (List) obj;
                ProductListData data = (ProductListData) ((Result.Success) result).data;
                List list2 = data != null ? data.data : null;
                return list2 == null ? EmptyList.INSTANCE : list2;
            default:
                OrderFragment stateStore = (OrderFragment) obj2;
                Integer amount = (Integer) obj;
                OrderFragment.Companion companion = OrderFragment.Companion;
                SnackbarKt.showFragmentSnackbar(stateStore, amount + "원 미만으로 금액이 변경되어 일시불로만 결제가 가능합니다.");
                return Unit.INSTANCE;
        }
    }
}
