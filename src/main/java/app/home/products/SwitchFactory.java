/*
 * Picks its result by the kind given at construction: 0 returns Unit, and any other value returns
 * a new ChipColorAdapter on each call.
 */
package app.home.products;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.ChipHolder;

public final class SwitchFactory implements Function0 {
    public final int kind;
    public SwitchFactory(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            default: return new ChipHolder.Style.ChipColorAdapter();
        }
    }
}
