package app.order.compose;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/**
 * Draws a product item with the captured modifier, item, count, event source, style and text.
 */
public final class ScreenContentLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final ProductListData.ProductDataBean item;
    public final Integer count;
    public final NavItem event;
    public final LazyListState style;
    public final String text;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, ProductListData.ProductDataBean item, Integer integer, NavItem navItem, LazyListState style, String str, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.count = integer;
        this.event = navItem;
        this.style = style;
        this.text = str;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the low bit of changed and passes defaults through unchanged. For example, changed
        // 6 becomes RecomposeScopeImplKt.updateChangedFlags(7).
        ProductItemKt.ProductItem(this.modifier, this.item, this.count, this.event, this.style, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
