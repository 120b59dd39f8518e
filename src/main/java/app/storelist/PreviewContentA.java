/*
 * Singleton two-argument function that takes a k_2 composer and an integer mask, then either draws
 * TopBarKt.BackButton with fixed arguments or calls v() on the composer; it returns Unit in both
 * cases.
 */
package app.storelist;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class PreviewContentA implements Function2 {

    public static final PreviewContentA instance = new PreviewContentA();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Masking with 11 keeps only bits 0, 1 and 3. For example, a mask of 2 stays 2, while a
        // mask of 3 stays 3 and forces the draw.
        int intValue = ((Number) changedArg).intValue() & 11;
        // Compose the content unless nothing changed and the composer may skip it
        if (intValue != 2 || !composer.r()) {
            TopBarKt.BackButton(0, 0, 3, null, composer);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
