/*
 * Rerun wrapper that calls PhotoZoomablePreview again with a Comparable label and a modifier, both
 * fixed at construction.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TitledContent implements Function2 {
    public final Comparable label;
    public final Modifier modifier;

    public TitledContent(Comparable comparable, Modifier modifier, int i) {
        this.label = comparable;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The changed argument is only cast and null-checked. The fixed flags pass through
        // updateChangedFlags, so every rerun is made with identical flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        PhotoZoomablePreviewKt.PhotoZoomablePreview(this.label, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
