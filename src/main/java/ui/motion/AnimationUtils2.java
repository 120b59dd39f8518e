/*
 * Runs the lambda with content, composer and layoutId, then passes modifierMask to the composer,
 * in that order.
 */
package ui.motion;

import u0.u2_2;

public final class AnimationUtils2 {
    public static void applyAndLayout(int layoutId, c1.a_2 lambda, u2_2 content, u0.n_2 composer, int modifierMask) {
        lambda.d(content, composer, layoutId);
        composer.e(modifierMask);
    }
}
