/*
 * Holds no state: each invoke re-renders PointDeductionNotice.PointDeductionNoticeContent with the
 * given composer and flags derived from the constant 1.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.ChangedFlags;
import u0.Composer;

public final class DefaultContentRecompose implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PointDeductionNotice.PointDeductionNoticeContent(composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
