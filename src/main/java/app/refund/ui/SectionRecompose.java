/*
 * Re-runs NoticeContent.renderNotice with a captured Notice, a Function0 stored under the name
 * $state, and both flag masks.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import brandi.response.RefundResponseData;

import u0.ChangedFlags;
import u0.Composer;

public final class SectionRecompose implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $state;
    public final RefundResponseData.Notice $notice;

    public SectionRecompose(RefundResponseData.Notice notice, Function0 function0, int i, int i2) {
        this.$notice = notice;
        this.$state = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored $$changed before updateChangedFlags; $$default is passed
        // through unchanged.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NoticeContent.renderNotice(this.$notice, this.$state, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
