/*
 * No-argument action that reports a selected filter option value to a listener; the section is
 * always FilterSectionType.Option, so only the enabled flag and the option value differ between
 * instances.
 */
package app.nudge;

import app.dialog.filter.FilterSectionType;

import filterhandler.FilterSelectListener;
import filtermodel.FilterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDetailAction implements Function0 {
    public final FilterSelectListener host;
    public final boolean enabled;
    public final FilterData.Option.FilterOptionValue filterOptionValue;

    public ShowDetailAction(FilterSelectListener host, boolean enabled, FilterData.Option.FilterOptionValue filterOptionValue) {
        this.host = host;
        this.enabled = enabled;
        this.filterOptionValue = filterOptionValue;
    }

    @Override
    public final Object invoke() {
        // Unlike ApplyFilterAction, the section is fixed here, and the value passed is an option
        // value rather than a filter entity.
        this.host.onFilterSelected(this.enabled, this.filterOptionValue, FilterSectionType.Option);
        return Unit.INSTANCE;
    }
}
