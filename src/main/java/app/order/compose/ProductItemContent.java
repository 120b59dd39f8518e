package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/**
 * Draws one product item for the captured item, position, style and tag.
 */
public final class ProductItemContent implements Function2 {

    public final ProductListData.ProductDataBean item;
    public final int position;
    public final LazyListState style;
    public final String tag;
    public final int changed;

    public ProductItemContent(ProductListData.ProductDataBean productDataBean, int i, LazyListState style, String str, int changed) {
        this.item = productDataBean;
        this.position = i;
        this.style = style;
        this.tag = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of the mask is always set: a changed value of 4 is passed as RecomposeScopeImplKt.updateChangedFlags(5).
        SoldOutProductItemKt.ProductItem(this.item, this.position, this.style, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
