package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeBlockAction implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final Function0 content;

    public ComposeBlockAction(androidx.compose.ui.Modifier state, Function0 content, int i) {
        this.state = state;
        this.content = content;
    }

    /**
     * Renders SwitchItemContent with the stored state and content. The second argument must be an
     * Integer, though its value is not used.
     */
    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        SwitchItem.SwitchItemContent(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
