/*
 * Composable function object that animates a fraction: how far the top bar's current height sits
 * between a lower bound and its offset height. It returns Compose's animated State for that
 * fraction.
 */
package app.shop.actions;

import androidx.compose.animation.core.AnimateAsStateKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class ExpandingTopBarAnimation implements Function2<Composer, Integer, State<? extends Float>> {
    public final TopBarState state;

    public ExpandingTopBarAnimation(TopBarState topBarState) {
        this.state = topBarState;
    }

    private State<Float> animatedFraction(Composer composer, int i) {
        composer.startReplaceableGroup(-1429709532);
        composer.startReplaceableGroup(1548302143);
        float height = this.state.getHeight();
        // The lower bound is collapsedHeight plus 20. Example: collapsedHeight 50, offsetHeight
        // 170 and height 120 give (120-70)/(170-70) = 0.5. The fraction is not clamped, so heights
        // below the bound give negative values.
        float f2 = this.state.collapsedHeight + 20.0f;
        State animate = AnimateAsStateKt.animateFloatAsState((height - f2) / (this.state.offsetHeight - f2), null, 0.0f, null, null, composer, 0, 30);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return animate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final State<? extends Float> invoke(Composer composer, Integer num) {
        return animatedFraction(composer, num.intValue());
    }
}
