package app.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import response.HomeData;

import u0.e2_2;
import u0.k_2;

public final class QuickMenuItemLambda implements Function2 {
    public final HomeData.Section.QuickMenuDataBean item;
    public final float alpha;
    public final int rowIndex;
    public final int columnCount;
    public final int spacing;

    public QuickMenuItemLambda(HomeData.Section.QuickMenuDataBean item, float alpha,
            int rowIndex, int columnCount, int spacing,
            int i) {
        this.item = item;
        this.alpha = alpha;
        this.rowIndex = rowIndex;
        this.columnCount = columnCount;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The second argument is ignored; a non-k_2 first argument causes a ClassCastException.
        k_2 $composer = (k_2) o;
        // Always 1, independent of the trailing constructor int.
        int $changed = e2_2.a(1);
        QuickMenuSliderKt.renderQuickMenuItem(item, alpha, rowIndex, columnCount, spacing, $composer, $changed);
        return Unit.INSTANCE;
    }
}
