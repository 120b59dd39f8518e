/*
 * Restart callback that redraws InfoRow.drawInfoRow for a captured label and value.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class InfoRowLambda implements Function2 {
    public InfoRowLambda(int changed, String label, String value) {
        // $suffix stores the constructor's changed flags, which invoke ORs with 1 before
        // updateChangedFlags; no suffix text is kept.
        this.$suffix = changed;
        this.$label = label;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$suffix | 1);
        InfoRow.drawInfoRow(this.$label, this.$value, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final String $label;
    public final String $value;
    public final int $suffix;
}
