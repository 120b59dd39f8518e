package app.category.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls MainCategoryEffect and ignores both of its own arguments' values apart from the composer.
 */
public final class GroupDispatchAction implements Function2 {
    public final MainCategoryScreen target;

    public GroupDispatchAction(MainCategoryScreen screen, int i) {
        this.target = screen;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;

        // The flags passed on are computed here every time; the incoming second argument is never
        // read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);

        target.MainCategoryEffect(composer, flags);

        return Unit.INSTANCE;
    }
}
