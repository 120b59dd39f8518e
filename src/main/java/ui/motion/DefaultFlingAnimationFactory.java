package ui.motion;

import kotlin.jvm.functions.Function2;
import app.ui.compose.ComposeJavaBridges;

public final class DefaultFlingAnimationFactory implements FlingAnimationFactory {
    public final Function2<androidx.compose.ui.unit.IntSize, androidx.compose.ui.unit.IntSize, a0.j0_2<androidx.compose.ui.unit.IntSize>> animationFactory;

    public DefaultFlingAnimationFactory(Function2 animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public final a0.j0_2<androidx.compose.ui.unit.IntSize> createAnimation(long initialSize, long targetSize) {
        return animationFactory.invoke(
                ComposeJavaBridges.intSize(initialSize),
                ComposeJavaBridges.intSize(targetSize));
    }

    @Override
    public final boolean canFling() {
        return true;
    }
}
