/*
 * Replays a ProductBookMarkButton call for an order model group so Compose can recompose it with
 * the composer passed to invoke. The captured product, modifier, style, size, callback and enabled
 * flag are forwarded in that order.
 */
package app.compose.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import brandi.response.BookMarkRoute;

import f0.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SellerBookMarkButtonContent implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final BookMarkRoute.OrderModelGroup product;
    public final Modifier modifier;
    public final Function1 onCheckedChange;
    public final i1_2 buttonStyle;
    public final int size;

    public SellerBookMarkButtonContent(BookMarkRoute.OrderModelGroup product, Modifier modifier, i1_2 buttonStyle, int size, Function1 onCheckedChange, boolean enabled, int changed) {
        this.product = product;
        this.modifier = modifier;
        this.buttonStyle = buttonStyle;
        this.size = size;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // This overload takes a single flag word and no defaults mask; the stored flags get their
        // lowest bit set before updateChangedFlags.
        ProductBookMarkButtonKt.ProductBookMarkButton(this.product, this.modifier, this.buttonStyle, this.size, this.onCheckedChange, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
