package app.config.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the same push tracking singleton on every call; nothing is built.
 */
public final class ConfigShapeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.PushCategory.MarketingPush.NightPush.INSTANCE;
    }
}
