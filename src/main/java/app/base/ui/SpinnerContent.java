/*
 * Composable lambda that draws a surface with the given color and background color, padded so its
 * content sits centered in the given size. The caller's content goes inside through
 * ContentSlotLambda. It skips the group when the flags masked with 11 equal 2 and the composer is
 * skipping.
 */
package app.base.ui;

import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.ui.Modifier;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import material.Surfaces;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerContent implements Function2 {
    public final float size;
    public final long color;
    public final long backgroundColor;
    public final ComposableLambda content;

    public SpinnerContent(
            float size,
            long color,
            long backgroundColor,
            ComposableLambda content
    ) {
        this.size = size;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = 52;

            // Centers the 52-unit content inside the given size
            Modifier modifier = PaddingModifiers.padding((this.size - f) / 2);
            // Padding example: size 64 gives (64 - 52) / 2 = 6 on each side, and a size under 52
            // gives a negative value. The slot lambda receives the same size and content.
            ComposableLambda lambda = ComposableLambdaFactory.create(composer, 1986074994, new ContentSlotLambda(this.size, this.content));

            Surfaces.surface(
                    modifier,
                    null,
                    this.color,
                    this.backgroundColor,
                    null,
                    0.0f,
                    lambda,
                    composer,
                    1572864,
                    50
            );
        }
        return Unit.INSTANCE;
    }
}
