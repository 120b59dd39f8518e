/*
 * Stores the arguments of one DefaultFilterKt.FilterTab call and runs that call again with the
 * Composer given to invoke. The arguments are a modifier, an action callback, a selected flag, a
 * label resource id, leading and trailing content lambdas and two int masks. The lambdas are
 * passed on as they are and are not invoked here.
 */
package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ContentWrapper implements Function2 {
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int changed;
    public final int defaultFlags;
    public final androidx.compose.ui.e_2 modifier;
    public final g0.l0_2 actionCallback;
    public final boolean selected;
    public final int labelRes;

    public ContentWrapper(androidx.compose.ui.e_2 modifier, g0.l0_2 actionCallback, boolean z, int i, Function2 function2, Function2 function22, int i2, int i3) {
        this.modifier = modifier;
        this.actionCallback = actionCallback;
        this.selected = z;
        this.labelRes = i;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed has its low bit set before e2_2.a, so changed 4 becomes 5; defaultFlags
        // reaches FilterTab unchanged.
        int i = e2_2.a(this.changed | 1);
        DefaultFilterKt.FilterTab(this.modifier, this.actionCallback, this.selected, this.labelRes, this.leadingContent, this.trailingContent, (Composer) obj, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
