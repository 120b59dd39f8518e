/*
 * Stateless; on invoke renders TopBarKt.ServiceCenterButton with the caller's Composer and flags
 * derived from the constant 1, so calls differ only in the Composer.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        TopBarKt.ServiceCenterButton(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
