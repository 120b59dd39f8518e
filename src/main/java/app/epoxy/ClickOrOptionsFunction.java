/*
 * Function0 that picks one of two jobs by kind and holds an untyped target that must match that
 * kind: a ProductInquiryState for kind 0 and an OrderFragment for any other kind.
 */
package app.epoxy;

import android.os.Bundle;

import app.navigation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

public final class ClickOrOptionsFunction implements Function0 {

    public final int kind;
    public final Object target;

    public ClickOrOptionsFunction(int kindOrO, Object target) {
        this.kind = kindOrO;
        this.target = target;
    }

    // Kind 0 handles the inquiry button click; any other kind reads the fragment's option list.
    @Override
    public final Object invoke() {
        int kindOrO = this.kind;
        Object target = this.target;
        switch (kindOrO) {
        default:
            // This cast throws ClassCastException if a non-zero kind is paired with any other
            // target.
            final OrderFragment fragment = (OrderFragment) target;
            OrderFragment.Companion companion = OrderFragment.companion;
            Bundle args = fragment.getArguments();

            // Returns null when the fragment has no arguments. Otherwise it returns the optionList
            // entry, which is also null if the key is absent.
            return args != null ? args.getParcelableArrayList("optionList") : null;
        case 0:
            ProductInquiryEvents.ProductInquiryState state = (ProductInquiryEvents.ProductInquiryState) target;
            // When isProductTab is true, the sign-up popup event is posted and the click action is
            // skipped. Otherwise a null clickAction makes the click do nothing.
            if (state.isProductTab) {
                new UiEvent.ShowSignUpPopupEvent("상품상세 문의 탭에서 상품 문의하기 클릭", 1).postEvent();
            } else {
                ProductInquiryEvents.ClickAction clickAction = state.clickAction;
                if (clickAction != null) clickAction.onClick();
            }
        }
        return Unit.INSTANCE;
    }
}
