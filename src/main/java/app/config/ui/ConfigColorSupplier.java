/*
 * Supplier whose every call returns the same TrackerKindTwo singleton instance, with no state of
 * its own.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigColorSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.PushCategory.TrackerCategory.TrackerKindTwo.INSTANCE;
    }
}
