/*
 * Composable callback that redraws SponsoredTitle.TitleRow from a title, a subtitle and a checked
 * flag captured at construction. The constructor's changed argument is accepted but not kept, so
 * each call rebuilds the row from the three stored values only.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleActionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;

    public ToggleActionLambda(String title, int changed, String subtitle, boolean checked) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only unboxed, which throws if it is not an Integer;
        // TitleRow gets flags from updateChangedFlags(1) instead.
        SponsoredTitle.TitleRow(this.title, this.subtitle, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
