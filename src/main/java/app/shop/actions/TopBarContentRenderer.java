/*
 * Restart lambda that ExpandingTopBar.render registers with Compose. It keeps the resolved
 * arguments from one composition, and when Compose reruns the scope it calls render again with
 * them. The changed flags come from a constant.
 */
package app.shop.actions;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import storedetail.ComposableLambdas;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopBarContentRenderer implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final ExpandingTopBarColors colors;
    public final TopBarScrollBehavior scrollBehavior;
    public final float shadowElevation;
    public final boolean fixed;
    public final float alpha;
    public final ComposableLambda content;
    public final boolean pinned;

    /**
     * The changed argument is not stored; invoke computes the flags anew on each rerun.
     */
    public TopBarContentRenderer(Modifier modifier, ExpandingTopBarColors colors, TopBarScrollBehavior topBarScrollBehavior, float shadowElevation, boolean fixed, float alpha, ComposableLambda content, boolean pinned, int changed) {
        ComposableLambda lambda6 = ComposableLambdas.lambda6;
        ComposableLambda lambda6Again = ComposableLambdas.lambda6;
        this.modifier = modifier;
        this.colors = colors;
        this.scrollBehavior = topBarScrollBehavior;
        this.shadowElevation = shadowElevation;
        this.fixed = fixed;
        this.alpha = alpha;
        this.content = content;
        this.pinned = pinned;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        ComposableLambda lambda6 = ComposableLambdas.lambda6;
        ComposableLambda lambda6Again = ComposableLambdas.lambda6;
        // The flags are built from a constant through updateChangedFlags, rather than from the
        // passed Integer, so every rerun reports the same parameter states.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(114819073);
        // Passes the already resolved colors, modifier, elevation and alpha, so a rerun reuses
        // what the earlier composition chose.
        ExpandingTopBar.render(this.modifier, this.colors, this.scrollBehavior, this.shadowElevation, this.fixed, this.alpha, this.content, this.pinned, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
