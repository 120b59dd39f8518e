/*
 * Replays FilterContents.categoryRow with the stored title, selected flag, level and
 * ParcelableCallback. It treats the first argument as the composer and ignores the second. The
 * constant 1 is passed through u0.e2_2.a as the flag word, and Unit is returned.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String title;
    public final boolean selected;

    public final int level;

    public final ParcelableCallback onClick;

    public TitleContent(String title, boolean selected, int level, ParcelableCallback onClick, int changed) {
        this.title = title;
        this.selected = selected;
        this.level = level;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int updatedChanged = u0.e2_2.a(1);
        FilterContents.categoryRow(this.title, this.selected, this.level, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
