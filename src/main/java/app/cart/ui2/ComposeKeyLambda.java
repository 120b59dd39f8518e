package app.cart.ui2;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-call of DiscountLabel for the captured key. The constructor's changed value is not kept.
 */
public final class ComposeKeyLambda implements Function2 {
    public final AnnotatedString key;

    public ComposeKeyLambda(AnnotatedString key, int changed) {
        super();
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // A fixed flag value of 1 is passed whatever changed value was given at construction or
        // call time.
        CouponSectionKt.DiscountLabel(this.key, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
