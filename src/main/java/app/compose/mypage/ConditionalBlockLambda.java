/*
 * Replays an OrderStateItem.renderItem call with the stored modifier, text, style, enabled flag
 * and callback. The composer comes from the first argument of invoke, and the Integer second
 * argument is cast but not read.
 */
package app.compose.mypage;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ConditionalBlockLambda implements Function2 {
    public final e_2 modifier;
    public final String text;
    public final int style;
    public final boolean enabled;
    public final Function0 onClick;

    public ConditionalBlockLambda(e_2 modifier, String text, int style, boolean enabled, Function0 callback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.onClick = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a k_2 makes this cast throw ClassCastException before
        // anything is drawn.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        OrderStateItem.renderItem(
                this.modifier, this.text, this.style, this.enabled, this.onClick, composer, e2_2.a(1)
        );
        return Unit.INSTANCE;
    }
}
