/*
 * Captures a day item with its index, total and changed flags so that DayForecastItem can be
 * called again later with the same values. On invoke, the incoming flags are ignored: bit 0 is set
 * on the stored flags and the result goes through ChangedFlags.forParam before the call.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.DayData;

import runtime.ChangedFlags;
import runtime.Composer;

public final class HeaderBinding implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final int total;
    public final DayData item;
    public final int changed;

    public HeaderBinding(int index, int total, DayData item, int changed) {
        this.index = index;
        this.total = total;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int updatedFlags = ChangedFlags.forParam(this.changed | 1);
        DayForecastItemKt.DayForecastItem(index, total, item, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
