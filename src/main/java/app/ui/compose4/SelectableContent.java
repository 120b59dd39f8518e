package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the arguments of one MessageSection.show call so it can run again with a new composer. The
 * stored flags get bit 0x1 set before RecomposeScopeImplKt.updateChangedFlags.
 */
public final class SelectableContent implements Function2 {
    
    public final String label;
    public final boolean enabled;
    public final ComposableLambdaImpl style;
    public final int flags;
    public final int index;
    
    public SelectableContent(final String label, final boolean enabled, final ComposableLambdaImpl style, final int flags, final int index) {
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        MessageSection.show(this.label, this.enabled, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.index);
        return Unit.INSTANCE;
    }
}
