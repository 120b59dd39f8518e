/*
 * Calls showLabel again with the held text and the composer passed to invoke, building the final
 * argument from the fixed value 7 each time.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String str, int i) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        TextComposablesKt.showLabel(text, composer, e2_2.a(7));
        return Unit.INSTANCE;
    }
}
