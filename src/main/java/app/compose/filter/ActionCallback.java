/*
 * A zero-argument callback that picks its action from the kind given at construction and applies
 * it to the one stored target. Kind 0 runs a no-arg action reference. Kind 1 sends a dismiss-all
 * event to the product list screen's view model. Any other kind flips a Boolean mutable state.
 * Every branch returns Unit.
 */
package app.compose.filter;

import app.compose.callbacks.ProductListScreen;
import app.compose.callbacks.SearchAction;
import app.dialog.filter.SendNoArgActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ActionCallback implements Function0 {

    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(){
        int i = this.kind;
        Object state = this.target;
        switch (i) {
            case 0:
                ((SendNoArgActionRef) state).invoke();
                return Unit.INSTANCE;
            case 1:
                ((ProductListScreen) state).getViewModel().sendEvent(SearchAction.DismissAction.DismissAllAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The state must hold a non-null Boolean, or the unboxing on the next line throws.
                MutableState value = (MutableState) state;
                value.setValue(!((Boolean) value.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
