/*
 * Stores the arguments of a MessageSection.show call and replays them when invoked as a
 * two-argument function. The second argument must be an Integer, though its value is unused, and
 * flags reach e2_2.a with bit 0 set.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class SelectableContent implements Function2 {
    
    public final String label;
    public final boolean enabled;
    public final c1.a_2 style;
    public final int flags;
    public final int index;
    
    public SelectableContent(final String label, final boolean enabled, final c1.a_2 style, final int flags, final int index) {
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k_2 composer = (k_2) o;
        ((Integer) o2).getClass();
        MessageSection.show(this.label, this.enabled, this.style, composer, e2_2.a(this.flags | 0x1), this.index);
        return Unit.INSTANCE;
    }
}
