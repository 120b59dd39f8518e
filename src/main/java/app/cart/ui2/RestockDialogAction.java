/*
 * Handles a restock alert request for one cart product. When the repository's filter DAO reports
 * that a login is required, it dispatches a two-button login prompt tagged CART_RESTOCK, whose
 * result goes to a ResultBundleLambda built with the MainViewModel. Otherwise it passes the
 * product and the captured checked flag to onConfirm.
 */
package app.cart.ui2;

import app.compose.filter.ResultBundleLambda;
import app.consent2.DialogBuilder;
import app.data.DatabaseRepository;
import app.navigation.DialogEvent;

import brandi.response.ProductPage;

import cart.CartItemToggleRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;

public final class RestockDialogAction implements Function0 {
    public final DatabaseRepository cartState;
    public final CartItemToggleRef onConfirm;
    public final ProductPage.CartData.CartProductGroup.CartProduct option;
    public final boolean checked;
    public final MainViewModel navigator;

    public RestockDialogAction(DatabaseRepository cartState, CartItemToggleRef onConfirm, ProductPage.CartData.CartProductGroup.CartProduct option, boolean checked, MainViewModel navigator) {
        super();
        this.cartState = cartState;
        this.onConfirm = onConfirm;
        this.option = option;
        this.checked = checked;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Restock alerts need a login; otherwise ask the user to log in first
        if(this.cartState.getFilterDao().isLoginRequired()) {
            // The login action tag travels with the dialog params, while the navigator reaches the
            // dialog only through the ResultBundleLambda.
            DialogBuilder.ConfirmDialogParams params = new DialogBuilder.ConfirmDialogParams("재입고 알림", "샘플몰 회원으로\n로그인 후 이용 가능합니다.\n로그인 하시겠습니까?", null, "확인", "취소", false, DialogBuilder.LoginDialogEvents.LoginAction.CART_RESTOCK, null, null, null, 16256);
            new DialogEvent.GoToTwoButtonDialogEvent(params, new ResultBundleLambda(2, this.navigator)).dispatch();
        }
        else {
            CartItemToggleRef toggle = this.onConfirm;
            ProductPage.CartData.CartProductGroup.CartProduct product = this.option;
            // The flag is boxed into Boolean.TRUE or Boolean.FALSE because toggle.invoke receives
            // it as an object.
            Boolean checkedValue = this.checked ? Boolean.TRUE : Boolean.FALSE;
            toggle.invoke(product, checkedValue);
        }

        return Unit.INSTANCE;
    }
}
