/*
 * A composable content lambda that draws one CategoryRow from a label and a checked flag. It wires
 * the stored ChildSelectAction in as the row's action, and its changed flags come from a fixed
 * constant.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ToggleAction implements Function2 {

    public final String label;
    public final boolean checked;
    public final ChildSelectAction childSelectAction;

    public ToggleAction(String label, boolean checked, ChildSelectAction childSelectAction, int changed) {
        this.label = label;
        this.checked = checked;
        this.childSelectAction = childSelectAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ChangedFlags.update(1);
        // The child action is passed along, not run here. It fires only when CategoryRow invokes
        // it.
        CategoryRowKt.CategoryRow(this.label, this.checked, this.childSelectAction, composer, flags);
        return Unit.INSTANCE;
    }
}
