/*
 * Shows a bottom info dialog about cart items, which says only the 200 most recently added items
 * are visible and more can still be added, and dispatches it together with StateOrBundleAction(1).
 */
package app.cart.ui2;

import app.attendance2.StateOrBundleAction;
import app.dialog.BottomInfoDialog;
import app.navigation.DialogEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartItemsNoticeAction implements Function0 {
    @Override
    public final Object invoke() {
        BottomInfoDialog.InfoDialogData data = new BottomInfoDialog.InfoDialogData("장바구니 상품", "최근에 담은 상품 200개까지만 볼 수 있어요.\n(상품은 계속 담을 수 있어요.)", false);
        new DialogEvent.GoToInfoDialogEvent(data, new StateOrBundleAction(1)).dispatch();
        return Unit.INSTANCE;
    }
}
