/*
 * Two-argument callback that discards its second argument and computes changed flags with
 * RecomposeScopeImplKt.updateChangedFlags(9). It passes the composer and those flags to
 * addressEffect of the held ConfigListContent, then returns Unit.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ConfigStoreSectionContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigStoreSectionContent(
            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent,
            int i) {
        this.content = configListContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.content.addressEffect(composer, changed);
        return Unit.INSTANCE;
    }
}
