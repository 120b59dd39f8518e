/*
 * Re-runs IconLabel.render with the stored text, two long values and both flag masks on each
 * invoke.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.ChangedFlags;
import u0.Composer;

public final class LabelRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $amount;
    public final long $title;
    public final String $text;

    /**
     * The two ints come first here but last in the render call. j goes to $amount and j2 to
     * $title, which render receives as its second and third arguments.
     */
    public LabelRecompose(int i, int i2, long j, long j2, String str) {
        this.$text = str;
        this.$amount = j;
        this.$title = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        long j = this.$amount;
        IconLabel.render(this.$text, j, this.$title, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
