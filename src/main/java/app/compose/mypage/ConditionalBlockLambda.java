package app.compose.mypage;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs OrderStateItem.renderItem with the captured values and a fixed RecomposeScopeImplKt.updateChangedFlags(1). The Integer
 * argument is only type-checked, never used.
 */
public final class ConditionalBlockLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int style;
    public final boolean enabled;
    public final Function0 onClick;

    public ConditionalBlockLambda(Modifier modifier, String text, int style, boolean enabled, Function0 callback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.onClick = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OrderStateItem.renderItem(
                this.modifier, this.text, this.style, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
