/*
 * Two-argument callback that ignores its second argument and passes the composer it receives, with
 * the value from e2_2.a(9), to the effects method of the held ConfigListContent, then returns
 * Unit.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class ConfigAccountSectionContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigAccountSectionContent(
            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent,
            int i) {
        this.content = configListContent;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        k_2 composer = (k_2) obj;
        ((Integer) num).intValue();
        int changed = e2_2.a(9);
        this.content.effects(composer, changed);
        return Unit.INSTANCE;
    }
}
