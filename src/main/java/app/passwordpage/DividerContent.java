/*
 * Draws the page's divider as a stateless singleton, passing AppColors.dividerColor and a
 * thickness of 0.5 to d2_2.a with the composer it receives.
 */
package app.passwordpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.d2_2;

import app.theme.AppColors;

import u0.k_2;

public final class DividerContent implements Function2 {
    public static final DividerContent INSTANCE = new DividerContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Drawing happens unless the second argument masked with 11 equals 2 and composer.r()
        // returns true; in that case only composer.v() is called.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            d2_2.a(androidx.compose.foundation.layout.h_2.a, AppColors.dividerColor, (float) 0.5d, 0.0F, composer, 390, 8);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
