/*
 * Serves two behaviours with one Function0, selected by kind. Kind 0 runs strObj as a Function0
 * and returns Unit. Any other kind reads the "isSignUp" boolean from the
 * PhoneAdviceDialogFragment's arguments and returns it boxed. It gives false when the arguments
 * are null or the key is absent.
 */
package app.compose.filter;

import android.os.BaseBundle;

import app.consent2.PhoneAdviceDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpFlagOrAction implements Function0 {
    public final int kind;
    public final Object strObj;

    public SignUpFlagOrAction(int kind, Object strObj) {
        this.kind = kind;
        this.strObj = strObj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) this.strObj).invoke();
                return Unit.INSTANCE;
            default:
                BaseBundle arguments = ((PhoneAdviceDialogFragment) this.strObj).getArguments();
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("isSignUp", false) : false);
        }
    }
}
