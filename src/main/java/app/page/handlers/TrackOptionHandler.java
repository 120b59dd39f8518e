/*
 * Two-argument composable callback that draws the size-selection screen's title with the captured
 * label, passing the given composer through.
 */
package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackOptionHandler implements Function2 {
    public final ReviewSizeSelectionScreen viewModel;
    public final String label;

    public TrackOptionHandler(ReviewSizeSelectionScreen viewModel, String label, int flags) {
        this.viewModel = viewModel;
        this.label = label;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The changed flags are computed from the constant 71 by updateChangedFlags, independent
        // of the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(71);
        this.viewModel.Title(this.label, composer, changed);
        return Unit.INSTANCE;
    }
}
