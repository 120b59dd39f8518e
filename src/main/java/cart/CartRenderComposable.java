/*
 * Composable lambda that renders a cart screen's sheet content by calling renderSheetContent with
 * the two flags captured at construction.
 */
package cart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartRenderComposable implements Function2 {
    public final CartScreen owner;
    public final boolean isSelected;
    public final boolean isEnabled;

    /**
     * The trailing int argument is not kept.
     */
    public CartRenderComposable(CartScreen cartScreen, boolean z, boolean z2, int i) {
        this.owner = cartScreen;
        this.isSelected = z;
        this.isEnabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value from Compose is unboxed but not used. A fixed value run through
        // updateChangedFlags is passed instead.
        this.owner.renderSheetContent(this.isSelected, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}
