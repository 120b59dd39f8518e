/*
 * Holds every argument of one LabelComposables.SelectableItemList call so that call can be run
 * again later. The constructor captures the title, the callbacks, the items, the selected value,
 * the flags, the two paddings and three int masks. invoke repeats the call with the Composer it is
 * given. No field is written after construction, so each run sees the same values.
 */
package app.category3;

import ez.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class BannerContentWrapper implements Function2 {
    public final String title;
    public final g0.l0_2 actionCallback;
    public final vp.a_2 items;
    public final Object selected;
    public final Function1 onItemSelected;
    public final FilterRepositoryHolder repository;
    public final boolean enabled;
    public final boolean selectable;
    public final boolean showLabel;
    public final Function1 onItemLongClick;
    public final boolean clickable;
    public final long paddingStart;
    public final long paddingEnd;
    public final zm.q_2 combiner;
    /**
     * changed and changed2 are bit masks passed on to SelectableItemList, each first run through
     * e2_2.a; defaults is handed over as it is.
     */
    public final int changed;
    public final int changed2;
    public final int defaults;

    public BannerContentWrapper(String str, g0.l0_2 actionCallback, vp.a_2 items, Object obj, Function1 function1, FilterRepositoryHolder repository, boolean z, boolean z2, boolean z3, Function1 function12, boolean z4, long j, long j2, zm.q_2 combiner, int i, int i2, int i3) {
        this.title = str;
        this.actionCallback = actionCallback;
        this.items = items;
        this.selected = obj;
        this.onItemSelected = function1;
        this.repository = repository;
        this.enabled = z;
        this.selectable = z2;
        this.showLabel = z3;
        this.onItemLongClick = function12;
        this.clickable = z4;
        this.paddingStart = j;
        this.paddingEnd = j2;
        this.combiner = combiner;
        this.changed = i;
        this.changed2 = i2;
        this.defaults = i3;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException; the Integer's value is read and then ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the first mask gets its lowest bit forced on before e2_2.a, so changed = 6 goes in
        // as 6 | 1 = 7, while changed2 goes in as stored.
        int i = e2_2.a(this.changed | 1);
        int i2 = e2_2.a(this.changed2);
        LabelComposables.SelectableItemList(this.title, this.actionCallback, this.items, this.selected, this.onItemSelected, this.repository, this.enabled, this.selectable, this.showLabel, this.onItemLongClick, this.clickable, this.paddingStart, this.paddingEnd, this.combiner, (Composer) obj, i, i2, this.defaults);
        return Unit.INSTANCE;
    }
}
