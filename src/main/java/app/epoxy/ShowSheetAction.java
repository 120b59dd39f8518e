/*
 * Opens the review modify bottom sheet for one review holder by dispatching a dialog event that
 * wraps a MiscResultFunction built with code 2 and that holder.
 */
package app.epoxy;

import app.ui.action.MiscResultFunction;
import app.navigation.DialogEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSheetAction implements Function0 {
    public final MyReviewItem.MyReviewViewHolder holder;

    public ShowSheetAction(MyReviewItem.MyReviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        new DialogEvent.GoToReviewModifyBottomSheetDialogEvent(new MiscResultFunction(2, this.holder)).dispatch();
        return Unit.INSTANCE;
    }
}
