/*
 * Runs one of two actions by selector: 0 clears focus through the FocusManager target without
 * forcing it, and any other value invokes target as a Function0. Both cases return Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;

public final class SwitchDismiss0 implements Function0 {
    public final int selector;
    public final Object target;

    public SwitchDismiss0(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((FocusManager) this.target).clearFocus(false);
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
