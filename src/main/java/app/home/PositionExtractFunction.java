/*
 * Reads the clicked product position from a captured event and ignores the call argument.
 */
package app.home;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function1;

public final class PositionExtractFunction implements Function1 {
    public final PagerScreenEvent $source;

    public PositionExtractFunction(PagerScreenEvent source) {
        this.$source = source;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only a SaveProductClickIndex source works; any other PagerScreenEvent throws
        // ClassCastException here.
        return ((SaveProductClickIndex) this.$source).position;
    }
}
