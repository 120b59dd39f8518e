/*
 * Adapts a two-argument call into TextSection.ShowText, forwarding the captured modifier and text
 * along with the incoming u0.k_2 and the value e2_2.a returns for 55.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ComposeImageInvoker implements Function2 {
    public final String text;
    public final androidx.compose.ui.e_2 modifier;

    public ComposeImageInvoker(int changed, androidx.compose.ui.e_2 modifier, String str) {
        this.text = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        // ShowText takes the flags first and the u0.k_2 last, an argument order unlike the other
        // invokers here.
        TextSection.ShowText(e2_2.a(55), this.modifier, this.text, composer);
        return Unit.INSTANCE;
    }
}
