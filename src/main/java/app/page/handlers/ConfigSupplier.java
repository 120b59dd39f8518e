/*
 * Returns a fixed singleton chosen by kind. Kind 0 gives the size-review next-step effect. Every
 * other value gives the SMS marketing-push tracking event. No object is created per call.
 */
package app.page.handlers;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ReviewSizeEffect.NextStepEffect.INSTANCE;
            default:
                return kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.PushCategory.MarketingPush.SmsPush.INSTANCE;
        }
    }
}
