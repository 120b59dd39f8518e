/*
 * Runs one of three view actions chosen by kind, all returning Unit. Kind 0 clears focus through a
 * FocusManager, passing false. Kind 1 runs an AddNewFolderRef. Any other kind forwards to the
 * listener of a CertifyPhoneView.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;
import app.search.result.AddNewFolderRef;
import focus.FocusManager;

public final class ViewAction implements Function0 {

    public final int kind;
    public final Object target;

    public ViewAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FocusManager) this.target).clearFocus(false);
                return Unit.INSTANCE;
            case 1:
                ((AddNewFolderRef) this.target).invoke();
                return Unit.INSTANCE;
            default:
                CertifyPhoneView.Listener listener = ((CertifyPhoneView) this.target).listener;
                // When the view has no listener, the call does nothing.
                if (listener != null) {
                    listener.onAction();
                }
                return Unit.INSTANCE;
        }
    }
}
