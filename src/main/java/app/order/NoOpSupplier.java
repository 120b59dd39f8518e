package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent;

/**
 * Supplies a value by kind: kind 0 gives Unit, and any other kind gives the TrackerKindFour
 * tracking category.
 */
public final class NoOpSupplier implements Function0 {
    public final int kind;

    public NoOpSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return TrackingEvent.PushCategory.TrackerCategory.TrackerKindFour.INSTANCE;
        }
    }
}
