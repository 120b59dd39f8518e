/*
 * Re-renders InfoRowKt.InfoRow with two strings, one long value and a stored int.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.ChangedFlags;
import u0.Composer;

public final class LongLabelRecompose implements Function2 {
    public final int $$changed;
    public final String $amount;
    public final String $subtitle;
    public final long $title;

    /**
     * Only i2 is kept, as $$changed, and it goes to InfoRow's last parameter. i is dropped, and
     * invoke feeds the constant 7 to updateChangedFlags instead.
     */
    public LongLabelRecompose(int i, int i2, long j, String str, String str2) {
        this.$subtitle = str;
        this.$amount = str2;
        this.$title = j;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(7);
        InfoRowKt.InfoRow(this.$subtitle, this.$amount, this.$title, composer, updateChangedFlags, this.$$changed);
        return Unit.INSTANCE;
    }
}
