/*
 * Runs one of two actions chosen by kind: kind 0 builds a ChangeTodayDelivery event set to false
 * from a today-delivery filter action, and every other kind toggles a BdsSelector.
 */
package app.ui.compose;

import app.base.ui.PagerScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.BdsSelector;

public final class ActionListener implements Function0 {

    public final int kind;
    public final Object payload;

    public ActionListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                BdsSelector bdsSelector = (BdsSelector) this.payload;
                int i = BdsSelector.stability;
                bdsSelector.toggle();
                return Unit.INSTANCE;
            }
            case 0: {
                PagerScreenEvent pagerScreenEvent = (PagerScreenEvent) this.payload;
                ((FilterAction.ProductFilterChange.ChangeTodayDeliveryAction) pagerScreenEvent).getClass();
                // The payload's fields are not read; only its type is checked by the cast above,
                // and the event is always false.
                return new FilterEvent.ProductFilterEvent.ChangeTodayDelivery(false);
            }
        }
    }
}
