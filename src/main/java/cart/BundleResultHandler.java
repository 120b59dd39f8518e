/*
 * Handles a Bundle result in the cart's guest purchase flow. When the result reports "isResult"
 * true, a sign-up popup is shown. Otherwise the products selected in the captured event are sent
 * on to the order screen.
 */
package cart;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.navigation.NavigationEvent2;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;

public final class BundleResultHandler implements Function1 {
    public final MainViewModel page;
    public final CartEvent state;

    public BundleResultHandler(MainViewModel mainViewModel, CartEvent cartEvent) {
        this.page = mainViewModel;
        this.state = cartEvent;
    }

    @Override
    public final Object invoke(Object result) {
        // A missing "isResult" key counts as false, so it leads to the navigation branch below.
        if (((Bundle) result).getBoolean("isResult", false)) {
            this.page.showPopup(
                    MainViewModel.PopupType.SIGN_UP_POPUP,
                    null,
                    "장바구니에서 구매하기 클릭"
            );
            return Unit.INSTANCE;
        }
        // state must be a GuestOrderButtonEvent, such as CartStateFactory builds, or this cast
        // throws.
        new NavigationEvent2.GoToOrderFromCartFragmentEvent(((CartEvent.PurchaseEvent.GuestOrderButtonEvent) this.state).getSelectProductList(), null).navigate();
        return Unit.INSTANCE;
    }
}
