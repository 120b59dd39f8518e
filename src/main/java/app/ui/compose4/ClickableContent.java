/*
 * Holds the arguments of a ClickableWeightedRow.show call so the call can be run later as a
 * two-argument function. invoke takes its first argument as a k_2, requires the second to be an
 * Integer and passes the stored title, states, callbacks and index along.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ClickableContent implements Function2
{    
    public final String title;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onAction;
    public final int flags;
    public final int index;
    
    public ClickableContent(final String title, final boolean selected, final boolean enabled, final Function0 onClick, final Function0 onAction, final int flags, final int index) {
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onAction = onAction;
        this.flags = flags;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k_2 composer = (k_2) o;
        ((Integer) o2).getClass();
        // flags | 0x1 sets bit 0 whatever the stored flags were, e.g. 6 becomes 7, before e2_2.a.
        ClickableWeightedRow.show(this.title, this.selected, this.enabled, this.onClick, this.onAction, composer, e2_2.a(this.flags | 0x1), this.index);
        return Unit.INSTANCE;
    }
}
