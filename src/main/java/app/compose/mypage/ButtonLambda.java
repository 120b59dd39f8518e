/*
 * Keeps the arguments of a renderBadge call, including an int of change flags, and replays that
 * call with the supplied composer each time invoke runs.
 */
package app.compose.mypage;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ButtonLambda implements Function2 {
    public final e_2 modifier;
    public final String text;
    public final int style;
    public final Function0 onClick;

    public final int changed;

    public ButtonLambda(e_2 modifier, String text, int style,
            Function0 callback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.onClick = callback;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags are passed with their lowest bit forced on: for example changed = 6
        // becomes 6 | 1 = 7 before e2_2.a receives it.
        OrderStateBadge.renderBadge(
                modifier, text, style, onClick, composer, e2_2.a(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
