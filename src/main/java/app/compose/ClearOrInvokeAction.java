/*
 * Click callback that forwards by kind. Kind 0 calls the photo review detail screen's listener,
 * and any other kind runs the review-more holder's click action if one is set.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.ReviewMoreModel;

public final class ClearOrInvokeAction implements Function0 {
    public final int kind;
    public final Object source;

    public ClearOrInvokeAction(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((PhotoReviewDetailScreen) source).listener.onClick();
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> function0 = ((ReviewMoreModel.ReviewMoreHolder) source).clickAction;
                // When no click action is set, the call does nothing and still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
