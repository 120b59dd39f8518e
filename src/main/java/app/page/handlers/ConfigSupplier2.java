/*
 * Returns a shared singleton selected by the kind given at construction. Kind 0 gives the
 * review-write finish navigation effect, and any other kind gives a tracker category event.
 * Repeated calls yield the same instance.
 */
package app.page.handlers;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier2 implements Function0 {
    public final int kind;

    public ConfigSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEffect.NavigationEffect.FinishEffect.INSTANCE;
            default:
                return kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.PushCategory.TrackerCategory.TrackerKindSeven.INSTANCE;
        }
    }
}
