/*
 * Restart callback registered by PaddedTextBlock.render. It stores the text, the padding flag and
 * the original changed and defaults masks, then calls render again with them. Because defaults is
 * passed back unchanged, a defaulted addTopPadding is again forced to true.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaddedTextBlockRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $addTopPadding;
    public final String $text;

    public PaddedTextBlockRecompose(int changed, int defaults, String text, boolean addTopPadding) {
        this.$text = text;
        this.$addTopPadding = addTopPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // render skips only when bit 0 of its changed value is clear, and this ORs that bit into
        // the saved value before updateChangedFlags. For example, a saved 18 becomes 19 here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PaddedTextBlock.render(this.$text, this.$addTopPadding, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
