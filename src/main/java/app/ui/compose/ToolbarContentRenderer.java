/*
 * Emits a title in the top bar showing the category name from the owner's view model arguments.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

public final class ToolbarContentRenderer implements Function2 {

    public final CategoryPagerScreen owner;

    public ToolbarContentRenderer(CategoryPagerScreen owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 $composer = (u0.k_2) obj;
        int it = ((Number) obj2).intValue();
        // Draws the title unless the flags masked by 11 equal 2 and r() returns true, in which
        // case only v() runs.
        if ((it & 11) != 2 || !$composer.r()) {
            TopBarKt.TitleText(null,
                    String.valueOf(this.owner.viewModel.args.category.name),
                    null, null, $composer, 0, 29);
        } else {
            $composer.v();
        }
        return Unit.INSTANCE;
    }
}
