/*
 * Restart block that renderTint registers on its recompose scope, holding the content, start and
 * end colors, alpha and flags so the composer can call renderTint again. invoke sets the lowest
 * bit in the stored flags and passes the result through ChangedFlags.update before the call.
 */
package app.base.ui;

import composable.ComposableLambda;
import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintContent implements Function2 {
    public final ComposableLambda content;
    /**
     * Both colors stay raw long values, the form renderTint checks with changedLong.
     */
    public final long startColor;
    public final long endColor;
    public final float alpha;
    public final int changedFlags;

    public TintContent(
            ComposableLambda content,
            long startColor,
            long endColor,
            float alpha,
            int changedFlags
    ) {
        this.content = content;
        this.startColor = startColor;
        this.endColor = endColor;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;

        ((Number) p2).intValue();

        int i = ChangedFlags.update(this.changedFlags | 1);

        ColorAnimations.renderTint(
                this.content,
                this.startColor,
                this.endColor,
                this.alpha,
                composer,
                i
        );

        return Unit.INSTANCE;
    }
}
