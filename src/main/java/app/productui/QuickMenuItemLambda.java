/*
 * Captures one quick-menu item together with its alpha, row index, column count and spacing. On
 * invoke, it renders the item through QuickMenuSliderKtKt.renderQuickMenuItem with the Composer
 * from the first argument.
 */
package app.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.BrandiHomeData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuickMenuItemLambda implements Function2 {
    public final BrandiHomeData.TodayDataBean.QuickMenuDataBean item;
    public final float alpha;
    public final int rowIndex;
    public final int columnCount;
    public final int spacing;

    public QuickMenuItemLambda(BrandiHomeData.TodayDataBean.QuickMenuDataBean item, float alpha,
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
        // The second argument is ignored; a non-Composer first argument causes a ClassCastException.
        Composer $composer = (Composer) o;
        // The flags come from the constant updateChangedFlags(1), so they are the same on every
        // invoke and depend on no captured field.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QuickMenuSliderKtKt.renderQuickMenuItem(item, alpha, rowIndex, columnCount, spacing, $composer, $changed);
        return Unit.INSTANCE;
    }
}
