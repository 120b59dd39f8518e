/*
 * Behaves according to kind: kind 0 invokes the target callback, kind 1 invokes it only when the
 * target is not null, and any other kind returns a review filter dialog controller built from a
 * view model that the target fragment creates.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController;
import reviewfilter2.ReviewFilterBottomDialogFragment;

public final class SwitchAction implements Function0 {

    public final int kind;

    /**
     * A Function0 for kinds 0 and 1; a ReviewFilterBottomDialogFragment for any other kind.
     */
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                if (((Function0) this.target) != null) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            default:
                return new ReviewFilterBottomDialogController(((ReviewFilterBottomDialogFragment) this.target).createViewModel());
        }
    }
}
