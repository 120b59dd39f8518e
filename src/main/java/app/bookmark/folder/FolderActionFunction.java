/*
 * One callback class whose type selects the job. Type 0 reports whether i() on a g0.l0_2 is
 * non-zero, type 1 runs an OnReloadFunction, and any other type runs an optional Function0.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnReloadFunction;

public final class FolderActionFunction implements Function0 {
    public final Object actionCallback;
    public final int type;

    public FolderActionFunction(int type, Object actionCallback) {
        this.type = type;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // This branch returns a Boolean, not Unit, and actionCallback must match the type
                // or the cast throws ClassCastException.
                return ((g0.l0_2) actionCallback).i() != 0;
            }
            case 1: {
                ((OnReloadFunction) actionCallback).invoke();
                return Unit.INSTANCE;
            }
            // Any type other than 0 or 1 lands here; a null callback is skipped and Unit is still
            // returned.
            default: {
                Function0 function = (Function0) actionCallback;
                if (function != null) {
                    function.invoke();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
