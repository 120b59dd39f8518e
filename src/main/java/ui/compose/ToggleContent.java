/*
 * Captures what WeatherDetailSection.showWeatherDetail needs for one location entry: its index,
 * whether it is selected and expanded, the item, and the select, expand and remove callbacks. It
 * also keeps the caller's changed flags. When invoked with a composer, it calls showWeatherDetail
 * again with those same values. Before the call, bit 0 is set on the stored flags and the result
 * goes through ChangedFlags.forParam.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brandi.response.LocationData;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ToggleContent implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final boolean selected;
    public final LocationData item;
    public final boolean expanded;
    public final Function1<? super LocationData, Unit> onSelect;
    public final Function1<? super LocationData, Unit> onExpand;
    public final Function1<? super LocationData, Unit> onRemove;
    /**
     * The changed flags from the original call, reused on every invoke.
     */
    public final int changed;

    public ToggleContent(int index, boolean selected, LocationData item, boolean expanded, Function1<? super LocationData, Unit> onSelect, Function1<? super LocationData, Unit> onExpand, Function1<? super LocationData, Unit> onRemove, int changed) {
        this.index = index;
        this.selected = selected;
        this.item = item;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onExpand = onExpand;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int updatedFlags = ChangedFlags.forParam(this.changed | 1);
        WeatherDetailSection.showWeatherDetail(this.index, this.selected, this.item, this.expanded, this.onSelect, this.onExpand, this.onRemove, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
