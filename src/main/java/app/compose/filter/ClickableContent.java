package app.compose.filter;

import androidx.compose.ui.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that draws ButtonComposables.ReselectButton with the captured
 * modifier and click callback.
 */
public final class ClickableContent implements Function2 {

    public final e_2 modifier;

    public final Function0 onClick;
    public final int flags;

    public ClickableContent(e_2 modifier, Function0 function0, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The stored flags, with bit 0 forced on, go through e2_2.a before reaching the button.
        // The int given at invoke time plays no part.
        int updateChangedFlags = e2_2.a(this.flags | 1);
        ButtonComposables.ReselectButton(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
