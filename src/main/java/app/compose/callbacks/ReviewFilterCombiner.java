/*
 * Bundles the root category, style list and age list from the captured filter state into one
 * ArgumentWrapper. Each value is read through the screen's helpers at call time, so every
 * invocation reflects the latest state.
 */
package app.compose.callbacks;

import wrapper.ArgumentWrapper;

import kotlin.jvm.functions.Function0;

public final class ReviewFilterCombiner implements Function0 {
    public final PayBackMainStoreListScreen host;
    public final UseFilterState filter;

    public ReviewFilterCombiner(PayBackMainStoreListScreen host, UseFilterState filter) {
        this.host = host;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        UseFilterState filter = this.filter;
        return ArgumentWrapper.of(
                this.host.readSingle(filter.selectedRootCategory),
                this.host.readList(filter.selectedStyleList),
                this.host.readList(filter.selectedAgeList)
        );
    }
}
