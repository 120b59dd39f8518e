package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Holds the height and changed flags so that drawDivider can be repeated with the same inputs.
 */
public final class SpacerComposable implements Function2 {
    public final float height;

    public SpacerComposable(int changed, float f) {
        this.height = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        float f = this.height;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PaddedDividerComposables.drawDivider(f, composer, flags);
        return Unit.INSTANCE;
    }
}
