/*
 * Replays ToggleItem.show with the stored text, click callback and enabled flag when invoked as a
 * two-argument function. invoke always passes e2_2.a(49) first, and its second argument must be an
 * Integer.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ToggleContent implements Function2
{   
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    
    public ToggleContent(final int flags, final String text, final Function0 onClick, final boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k_2 composer = (k_2) o;
        ((Integer) o2).getClass();
        ToggleItem.show(e2_2.a(49), this.text, this.onClick, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
