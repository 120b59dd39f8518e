/*
 * Bundles the two node holders passed in with offsetState, made by u0.u1_2.a(0.0f), and a new
 * DefaultFlingAnimationFactory built from SizeAnimationSpecs.DEFAULT. Each instance creates its
 * own factory.
 */
package ui.motion;

public final class ScrollState {
    public final ScrollableNodeHolder boundsParams;
    public final ModifierNodeHolder layoutParams;
    public final u0.l1_2 offsetState;
    public final DefaultFlingAnimationFactory flingAnimation;

    public ScrollState(ScrollableNodeHolder boundsParams,
                ModifierNodeHolder layoutParams) {
        DefaultFlingAnimationFactory flingAnimation = new DefaultFlingAnimationFactory(SizeAnimationSpecs.DEFAULT);
        this.boundsParams = boundsParams;
        this.layoutParams = layoutParams;
        this.offsetState = u0.u1_2.a(0.0f);
        this.flingAnimation = flingAnimation;
    }
}
