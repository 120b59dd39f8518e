package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeLaunchAction implements Function2 {
    /**
     * Emits payAmountSection. The second argument must be an Integer, and its value is ignored.
     */
    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        PageScreenKt.payAmountSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
