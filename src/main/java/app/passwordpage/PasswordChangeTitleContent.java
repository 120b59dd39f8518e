/*
 * Renders the password change page's title text through TopBarKt.TitleText, as a stateless
 * singleton called with a composer and an int.
 */
package app.passwordpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import u0.k_2;

public final class PasswordChangeTitleContent implements Function2 {
    public static final PasswordChangeTitleContent INSTANCE = new PasswordChangeTitleContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The title is drawn unless the masked flag equals 2 and composer.r() is true; then only
        // composer.v() runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            TopBarKt.TitleText(null, "비밀번호 변경", null, null, composer, 48, 29);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
