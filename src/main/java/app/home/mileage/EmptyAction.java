/*
 * A no-op action: invoke returns Unit whatever its kind.
 */
package app.home.mileage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.SponsoredTitleModel;

public final class EmptyAction implements Function0 {
    /**
     * The no-arg constructor sets 0 and the holder constructor sets 1. The holder itself is not
     * kept, and both kinds behave the same.
     */
    public final int kind;

    public EmptyAction() {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public EmptyAction(SponsoredTitleModel.SponsoredTitleHolder holder) {
        this.kind = 1;
    }
}
