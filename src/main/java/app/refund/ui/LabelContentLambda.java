package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabelContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final String label;

    /**
     * The int argument is not stored.
     */
    public LabelContentLambda(int i, androidx.compose.ui.Modifier modifier, String label) {
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Fixed flags RecomposeScopeImplKt.updateChangedFlags(7) are passed rather than any captured value, and p1 need only be a
        // non-null Integer.
        TitleBarKt.TitleBar(RecomposeScopeImplKt.updateChangedFlags(7), modifier, label, composer);
        return Unit.INSTANCE;
    }
}
