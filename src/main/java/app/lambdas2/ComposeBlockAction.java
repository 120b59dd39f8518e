/*
 * Composable lambda that calls SwitchItem.SwitchItemContent with the captured e_2 value and
 * content function, passing e2_2.a(7). The Integer argument is only cast, so any other type
 * throws.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeBlockAction implements Function2 {
    public final androidx.compose.ui.e_2 state;
    public final Function0 content;

    public ComposeBlockAction(androidx.compose.ui.e_2 state, Function0 content, int i) {
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        SwitchItem.SwitchItemContent(this.state, this.content, composer, e2_2.a(7));
        return Unit.INSTANCE;
    }
}
