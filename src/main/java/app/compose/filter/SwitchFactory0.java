/*
 * Chooses by selector between running a stored Function0 (0) and producing a ScrollToItem scroll
 * event (any other value).
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.base.ui.PagerScreenEvent;
import app.compose.callbacks.ScrollEvent;
import app.compose.callbacks.SearchAction;

public final class SwitchFactory0 implements Function0 {
    public final int selector;
    public final Object target;

    public SwitchFactory0(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((SearchAction.ScrollToSearchBarAction) ((PagerScreenEvent) this.target)).getClass();
                return new ScrollEvent.ScrollToItem();
        }
    }
}
