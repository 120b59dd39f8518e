/*
 * Asks the user to confirm deleting the selected products by dispatching a two-button dialog with
 * confirm and cancel buttons, and hands onDelete to that dialog event as its listener.
 */
package app.cart.ui2;

import app.consent2.DialogBuilder;
import app.navigation.DialogEvent;

import cart.DeleteSelectedProductListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteConfirmAction implements Function0 {
    public final boolean visible;
    public final DeleteSelectedProductListener onDelete;

    public DeleteConfirmAction(boolean visible, DeleteSelectedProductListener onDelete) {
        super();
        this.visible = visible;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke() {
        // When visible is false the call does nothing, and onDelete never reaches a dialog.
        if(this.visible) {
            DialogBuilder.ConfirmDialogParams params = new DialogBuilder.ConfirmDialogParams(null, "선택한 상품을 삭제하시겠습니까?", null, "확인", "취소", false, null, null, null, null, 16352);
            new DialogEvent.GoToTwoButtonDialogEvent(params, this.onDelete).dispatch();
        }

        return Unit.INSTANCE;
    }
}
