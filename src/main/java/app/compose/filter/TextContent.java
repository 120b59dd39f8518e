package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that renders ButtonComposables.SectionTitle with the stored text.
 * Its flags are built from the constant 1, so neither the constructor int nor the invoke-time int
 * reaches the call.
 */
public final class TextContent implements Function2 {

    public final String text;

    public TextContent(String str, int i) {
        this.text = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = e2_2.a(1);
        ButtonComposables.SectionTitle(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
