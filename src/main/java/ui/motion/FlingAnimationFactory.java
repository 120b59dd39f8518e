package ui.motion;

/**
 * Sizes arrive as packed long values.
 */
public interface FlingAnimationFactory {
    a0.j0_2<androidx.compose.ui.unit.IntSize> createAnimation(long initialSize, long targetSize);

    boolean canFling();
}
