/*
 * Supplies a default value picked by kind, with no argument. Kind 0 builds a new mutable Compose
 * state holding false. Kind 1 gives Unit. Any other kind gives TrackerKindOne.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent;
import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new state object is made on every call, so callers do not share one;
                // structural equality means writing an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return Unit.INSTANCE;
            default:
                return TrackingEvent.PushCategory.TrackerCategory.TrackerKindOne.INSTANCE;
        }
    }
}
