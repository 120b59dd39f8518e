/*
 * A no-argument action chosen by kind. Kind 0 fires a back navigation event and returns Unit. Any
 * other kind has no side effect and returns the shared ProductFilterReset event for the caller.
 */
package app.ui.action2;

import app.home.mileage.ProductListEvent;
import app.navigation.PbNavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheAction implements Function0 {
    public final int kind;

    public ClearCacheAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                PbNavigationEvent.PbBackEvent.INSTANCE.navigate();
                return Unit.INSTANCE;
            default:
                return ProductListEvent.ProductFilterEvent.ProductFilterReset.instance;
        }
    }
}
