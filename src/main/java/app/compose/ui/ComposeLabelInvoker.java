/*
 * Adapts a two-argument call into IconLabelButtonSection.IconLabelButton, forwarding the captured
 * icon, label, color and click callback with the incoming u0.k_2.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ComposeLabelInvoker implements Function2 {
    public final r1.e_2 icon;
    public final String label;
    /**
     * Kept as a long and passed to IconLabelButton without conversion.
     */
    public final long color;
    public final Function0 onClick;

    public ComposeLabelInvoker(r1.e_2 icon, String str, long color, Function0 function0, int changed) {
        this.icon = icon;
        this.label = str;
        this.color = color;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from e2_2.a(49), not from e2_2.a(1) as in ComposableAction and
        // ComposeInvoker.
        int flags = e2_2.a(49);
        IconLabelButtonSection.IconLabelButton(this.icon, this.label, this.color, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
