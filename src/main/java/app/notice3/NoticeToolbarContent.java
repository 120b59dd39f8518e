/*
 * Draws BackButton with the arguments 0, 0 and 3. When the changed flags masked with 0xb equal 2
 * and composer.r() returns true, only composer.v() is called.
 */
package app.notice3;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class NoticeToolbarContent implements Function2 {
    public static final NoticeToolbarContent INSTANCE = new NoticeToolbarContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.BackButton(0, 0, 3, null, composer);
        }
        return Unit.INSTANCE;
    }
}
