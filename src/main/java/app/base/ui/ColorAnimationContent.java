/*
 * Restart block that renderColorAnimation registers on its recompose scope, so the composer can
 * run that function again with the captured content and top bar style. Each run passes
 * ChangedFlags.update(4145) as the flags.
 */
package app.base.ui;

import composable.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;
import topbar.TopBarColorHolder;
import topbar.TopBarStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorAnimationContent implements Function2 {
    public final ComposableLambda content;
    public final TopBarStyle colorState;

    public ColorAnimationContent(ComposableLambda content, TopBarColorHolder holder, TopBarStyle colorState, int changedFlags) {
        this.content = content;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = ChangedFlags.update(4145);

        ColorAnimations.renderColorAnimation(this.content, this.colorState, composer, i);

        return Unit.INSTANCE;
    }
}
