/*
 * Draws TitleText with a fixed title string and flags 48. When the changed flags masked with 0xb
 * equal 2 and composer.r() returns true, it calls composer.v() instead.
 */
package app.notice3;

import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class NoticeTitleContent implements Function2 {
    public static final NoticeTitleContent INSTANCE = new NoticeTitleContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.TitleText(null, "공지사항", null, null, composer, 48, 29);
        }
        return Unit.INSTANCE;
    }
}
