/*
 * Contract for building an animation between two long sizes, plus whether flinging is allowed.
 */
package ui.motion;

public interface FlingAnimationFactory {
    a0.j0_2<y2.n_2> createAnimation(long initialSize, long targetSize);

    boolean canFling();
}
