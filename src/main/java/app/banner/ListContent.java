/*
 * Invokes BannerSectionKt.renderSection with the captured flags, count, click tracker and banner
 * data, plus the Composer passed as the first argument, then returns Unit.
 */
package app.banner;

import app.status.ClickTracker;

import brandi.response.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ListContent implements Function2 {

    public final int flags;

    public final int count;

    public final ClickTracker config;

    public final BannerData items;

    /**
     * ORed with 1 before updateChangedFlags, so the lowest bit is always set when renderSection is
     * re-entered.
     */
    public final int changed;

    public ListContent(int flags, int count, ClickTracker config, BannerData items, int changed) {
        super();
        this.flags = flags;
        this.count = count;
        this.config = config;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        BannerSectionKt.renderSection(this.flags, this.count, this.config, this.items, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
