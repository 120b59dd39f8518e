package app.compose.filter;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes ReselectButton with the captured modifier and click handler.
 */
public final class ClickableContent implements Function2 {

    public final Modifier modifier;

    public final Function0 onClick;
    public final int flags;

    public ClickableContent(Modifier modifier, Function0 function0, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is always forced on before the stored flags are passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonComposables.ReselectButton(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
