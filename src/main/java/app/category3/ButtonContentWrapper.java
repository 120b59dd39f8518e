/*
 * Captures the arguments of one LabelComposables.ShowLabel call: modifier, content, the selected
 * and enabled flags, two paddings, a click callback and a change mask. invoke repeats that call
 * with the Composer it is handed.
 */
package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ButtonContentWrapper implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final Object content;
    public final boolean selected;
    public final boolean enabled;
    public final long paddingStart;
    public final long paddingEnd;
    public final Function1 onClick;
    public final int changed;

    public ButtonContentWrapper(androidx.compose.ui.e_2 modifier, Object obj, boolean z, boolean z2, long j, long j2, Function1 function1, int i) {
        this.modifier = modifier;
        this.content = obj;
        this.selected = z;
        this.enabled = z2;
        this.paddingStart = j;
        this.paddingEnd = j2;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit of the stored mask is forced on before e2_2.a, so a mask of 0 goes in as
        // 1; the Integer second argument is read but not used.
        int i = e2_2.a(this.changed | 1);
        LabelComposables.ShowLabel(this.modifier, this.content, this.selected, this.enabled, this.paddingStart, this.paddingEnd, this.onClick, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
