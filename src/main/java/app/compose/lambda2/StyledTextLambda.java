/*
 * Captures text, hint, two colors, a text style and a width and height. On each invocation it
 * forwards them with the composer to SearchScreen.render and returns Unit.
 */
package app.compose.lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p2.e0_2;

import u0.e2_2;
import u0.k_2;

public final class StyledTextLambda implements Function2 {

    public final String text;
    public final String hint;
    public final long color;
    public final e0_2 textStyle;
    public final long backgroundColor;
    public final float width;
    public final float height;

    public StyledTextLambda(String text, String hint, long color, e0_2 textStyle, long backgroundColor, float width, float height, int i) {
        this.text = text;
        this.hint = hint;
        this.color = color;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // A fixed constant goes to e2_2.a instead of anything taken from the second argument, so
        // the changed int is identical on every call.
        int changed = e2_2.a(14377015);
        SearchScreen.render(text, hint, color, textStyle, backgroundColor, width, height, composer, changed);
        return Unit.INSTANCE;
    }
}
