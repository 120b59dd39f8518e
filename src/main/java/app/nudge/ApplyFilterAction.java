/*
 * No-argument action that forwards a fixed filter selection to a listener: the enabled flag,
 * filter entity and section captured at construction are passed unchanged to onFilterSelected each
 * time it runs, and it then returns Unit.
 */
package app.nudge;

import app.dialog.filter.FilterSectionType;

import filterhandler.FilterSelectListener;
import brandi.response.FilterEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyFilterAction implements Function0 {
    public final FilterSelectListener host;
    public final boolean enabled;
    public final FilterEntity filterEntity;
    public final FilterSectionType target;

    public ApplyFilterAction(FilterSelectListener host, boolean enabled, FilterEntity filterEntity, FilterSectionType target) {
        this.host = host;
        this.enabled = enabled;
        this.filterEntity = filterEntity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.host.onFilterSelected(this.enabled, this.filterEntity, this.target);
        return Unit.INSTANCE;
    }
}
