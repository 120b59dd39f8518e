/*
 * Two-argument composable callback that runs the size-selection screen's observeEffects with the
 * captured action callback and the composer it is given. Repeated calls reuse the same screen and
 * callback.
 */
package app.page.handlers;

import app.callback.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackPhotoUploadHandler implements Function2 {
    public final ReviewSizeSelectionScreen viewModel;
    public final ActionCallback stateHolder;

    public TrackPhotoUploadHandler(ReviewSizeSelectionScreen viewModel, ActionCallback stateHolder, int i) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Flags come from the constant 65 through updateChangedFlags rather than from the passed
        // int.
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        this.viewModel.observeEffects(this.stateHolder, composer, changed);
        return Unit.INSTANCE;
    }
}
