/*
 * Redraws ServiceCenterScreen.Content for one stored product entry and one visibility flag, using
 * the composer passed to invoke. It returns Unit so it can act as a Kotlin two-argument lambda.
 */
package app.category3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

public final class ProductInfoUpdater implements Function2 {
    public final TextsData.DataEntity.ServiceCenterBean.ProductBean product;
    public final boolean visible;
    public final int changedFlags;

    public ProductInfoUpdater(TextsData.DataEntity.ServiceCenterBean.ProductBean product,
                              boolean visible, int changedFlags) {
        this.product = product;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer comp = (Composer) composer;
        ((Number) other).intValue();
        // Adds the lowest bit to the stored flags before updateChangedFlags, so stored 0 becomes
        // updateChangedFlags(1); the result depends only on the constructor value.
        int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ServiceCenterScreen.Content(product, visible, comp, revisedChanged);
        return Unit.INSTANCE;
    }
}
