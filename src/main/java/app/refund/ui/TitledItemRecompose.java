/*
 * Re-runs InfoMessage.InfoMessageContent with a captured Modifier stored as $title, two strings
 * and both flag masks.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import u0.ChangedFlags;
import u0.Composer;

public final class TitledItemRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $subtitle;
    public final Modifier $title;
    public final String $titleColor;

    /**
     * The Modifier lands in $title and str2 in $titleColor. invoke passes them back in constructor
     * order, so only position matters.
     */
    public TitledItemRecompose(Modifier modifier, String str, String str2, int i, int i2) {
        this.$title = modifier;
        this.$subtitle = str;
        this.$titleColor = str2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored $$changed; $$default is forwarded as stored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        InfoMessage.InfoMessageContent(this.$title, this.$subtitle, this.$titleColor, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
