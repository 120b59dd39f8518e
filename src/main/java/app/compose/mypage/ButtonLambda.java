package app.compose.mypage;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs OrderStateBadge.renderBadge with the captured values. The lowest bit of changed is set
 * before passing on, e.g. 2 becomes 3. The Integer argument must be non-null.
 */
public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int style;
    public final Function0 onClick;

    public final int changed;

    public ButtonLambda(Modifier modifier, String text, int style,
            Function0 callback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.onClick = callback;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OrderStateBadge.renderBadge(
                modifier, text, style, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
