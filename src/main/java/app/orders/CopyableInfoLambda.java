/*
 * Restart callback that re-invokes CopyableInfoKt.showCopyableInfo with the arguments captured at
 * construction, on the Composer it is given.
 */
package app.orders;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class CopyableInfoLambda implements Function2 {
    public CopyableInfoLambda(Modifier modifier, String label, String value, boolean enabled, String suffix, boolean isOrganizationNumber, Function1 onChange, int changed, int defaults) {
        this.$modifier = modifier;
        this.$label = label;
        this.$value = value;
        this.$enabled = enabled;
        this.$suffix = suffix;
        this.$isOrganizationNumber = isOrganizationNumber;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored; the stored flags get their lowest bit set, so 4
        // becomes 5, before updateChangedFlags turns them into the flags passed on.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        CopyableInfoKt.showCopyableInfo(this.$modifier, this.$label, this.$value, this.$enabled, this.$suffix, this.$isOrganizationNumber, this.$onChange, (Composer) composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final String $label;
    public final String $value;
    public final boolean $enabled;
    public final String $suffix;
    public final boolean $isOrganizationNumber;
    public final Function1 $onChange;
    public final int $$changed;
    /**
     * Passed through unchanged as the final argument; unlike $$changed it is never adjusted before
     * the call.
     */
    public final int $$default;
}
