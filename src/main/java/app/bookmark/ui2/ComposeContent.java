/*
 * Function2 singleton that draws the top bar's back button with a composer passed as its first
 * argument, or calls composer.v() instead when the flag test and composer check direct it; it
 * returns Unit.
 */
package app.bookmark.ui2;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class ComposeContent implements Function2 {
    public static final ComposeContent INSTANCE = new ComposeContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            // Reached when the masked flags differ from 2 (e.g. 3 & 11 = 3, 10 & 11 = 10) or
            // composer.r() is false.
            TopBarKt.BackButton(0, 0, 3, null, composer);
        } else {
            composer.v();
        }

        return Unit.INSTANCE;
    }
}
