/*
 * Singleton two-argument function matching PreviewContentA, except that the drawing branch renders
 * TopBarKt.TitleText with a fixed string instead of a back button; otherwise it calls v() on the
 * k_2 composer.
 */
package app.storelist;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class PreviewContentB implements Function2 {

    public static final PreviewContentB instance = new PreviewContentB();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // For example, 10 & 11 gives 10, which is not 2, so the title is drawn without consulting
        // r().
        int intValue = ((Number) changedArg).intValue() & 11;
        // Compose the content unless nothing changed and the composer may skip it
        if (intValue != 2 || !composer.r()) {
            TopBarKt.TitleText(null, "\uc2a4\ud1a0\uc5b4", null, null, composer, 48, 29);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
