/*
 * Holds a list of items and, when invoked with a composer, renders them through DayForecastList.
 * The flags it passes always come from ChangedFlags.forParam(9).
 */
package ui.compose;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ItemListContent implements Function2<Composer, Integer, Unit> {
    public final ArrayList items;

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int changed = ChangedFlags.forParam(9);
        DayForecastListKt.DayForecastList(this.items, composer, changed);
        return Unit.INSTANCE;
    }

    public ItemListContent(int flags, ArrayList items) {
        this.items = items;
    }

}
