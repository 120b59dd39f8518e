/*
 * Performs one of three actions chosen by kind, casting target to the type that kind needs. A
 * mismatched target throws ClassCastException.
 */
package app.tooltip;

import app.bookmark.folder.DragState;
import app.page.best.ChangeBooleanRef;
import app.ui.compose.ComposeJavaBridges;
import app.ui.compose.ValueClassJavaBridges;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 sets the flag to false, which BestTabTooltip uses to close its popup.
            case 0: {
                ((ChangeBooleanRef) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 hides the drag state and clears the hover, then resets the offset and all
                // three target offsets to one shared zero Offset.
                DragState state = (DragState) this.target;
                state.getVisible().setValue(Boolean.FALSE);
                state.getHovered().setValue(null);
                Offset zero = ValueClassJavaBridges.boxedOffset(ComposeJavaBridges.offsetZero());
                state.getOffset().setValue(zero);
                DragState.TargetOffset targetOffset = state.getTargetOffset();
                targetOffset.getCenterLeft().setValue(zero);
                targetOffset.getCenterRight().setValue(zero);
                targetOffset.getCenter().setValue(zero);
                return Unit.INSTANCE;
            }
            // Any other kind invokes target as a plain Function0.
            default: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
