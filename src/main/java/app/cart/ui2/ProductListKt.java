package app.cart.ui2;

import app.ui.ScreenMetrics;


import java.util.List;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Horizontal list of recommended products sized from the screen width.
 */
public final class ProductListKt {
    public ProductListKt() {
        super();
    }

    public static final void ProductList(List products, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1609988508);
        float density = ((Density)group.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
        // Each item takes the screen width divided by 2.75, converted by density
        int itemWidth = (int)(ScreenMetrics.getScreenWidth() / 2.75 / density);
        LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, group, 0, 3);
        CartRecommendListContent content = new CartRecommendListContent(products, itemWidth, listState);
        LazyDslKt.LazyRow(Modifier.Companion, listState, null, false, null, null, null, false, content, group, 6, 252);
        // When a scope is returned, it gets a lambda that calls ProductList again with the same
        // list.
        ScopeUpdateScope scope = group.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new ProductListLambda(changed, products));
        }
    }
}
