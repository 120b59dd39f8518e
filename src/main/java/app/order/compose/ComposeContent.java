package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws one product check row for the captured item, enabled flag and toggle callback.
 */
public final class ComposeContent implements Function2 {

    public final ProductListData.ProductDataBean item;
    public final boolean enabled;
    public final SelectedProductSetFunction onToggle;
    public final int flags;

    public ComposeContent(ProductListData.ProductDataBean productDataBean, boolean enabled, SelectedProductSetFunction selectedProductSetFunction, int i) {
        this.item = productDataBean;
        this.enabled = enabled;
        this.onToggle = selectedProductSetFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of flags is always set: a flags value of 0 is passed as RecomposeScopeImplKt.updateChangedFlags(1).
        ProductCheckRowKt.ProductCheckRow(this.item, this.enabled, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
