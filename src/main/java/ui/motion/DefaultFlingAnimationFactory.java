/*
 * Adapts a Kotlin two-argument function to FlingAnimationFactory: each createAnimation call wraps
 * both long sizes in y2.n_2 and returns whatever the function builds for them, and canFling is
 * always true.
 */
package ui.motion;

import kotlin.jvm.functions.Function2;

public final class DefaultFlingAnimationFactory implements FlingAnimationFactory {
    public final Function2<y2.n_2, y2.n_2, a0.j0_2<y2.n_2>> animationFactory;

    public DefaultFlingAnimationFactory(Function2 animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public final a0.j0_2<y2.n_2> createAnimation(long initialSize, long targetSize) {
        return animationFactory.invoke(
                new y2.n_2(initialSize),
                new y2.n_2(targetSize));
    }

    @Override
    public final boolean canFling() {
        return true;
    }
}
