/*
 * A no-argument callback whose action is chosen by the id given at construction. The target object
 * is cast to whatever type the chosen branch expects, and a mismatched target fails with a
 * ClassCastException.
 */
package app.coupon2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import runtime.MutableState;

import text.TextFieldValue;

public final class CouponPopupAction implements Function0 {
    public final int id;
    public final Object target;

    public CouponPopupAction(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Id 0 treats the target as a mutable text-field state and replaces its value with an
            // empty TextFieldValue, which clears the input.
            case 0:
                ((MutableState) this.target).setValue(new TextFieldValue(6, 0L, ""));
                return Unit.INSTANCE;
            // Any other id treats the target as a ProductFragment2 and asks its activity view
            // model to show the sign-in popup with a fixed source label.
            default:
                ProductFragment2 productFragment2 = (ProductFragment2) this.target;
                MainViewModel mainViewModel = productFragment2.getActivityViewModel();

                MainViewModel.showPopup(mainViewModel, MainViewModel.PopupType.SIGN_IN_POPUP, null, "상품상세에서 혜택 정보 가입하기 클릭", 2);
                return Unit.INSTANCE;
        }
    }
}
