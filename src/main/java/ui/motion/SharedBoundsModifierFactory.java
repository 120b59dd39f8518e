/*
 * Builds modifiers for a transition over StoreDetailViewModel: applyModifier passes the given
 * modifier, w2_2.a_6 and a new SharedBoundsModifierBuilder to androidx.compose.ui.c_2.a and
 * returns the result. offsetState is created once per factory from a y2.n_2 of 0L, and each
 * builder receives this factory, so all of them reach the same offsetState.
 */
package ui.motion;

import d2.w2_2;

import u0.s3_2;

public final class SharedBoundsModifierFactory implements AnimatedModifier {
    public final a0.t1_2<StoreDetailViewModel> transitionState;
    public final u0.p1_2 offsetState;

    public SharedBoundsModifierFactory(a0.t1_2<StoreDetailViewModel> transitionState) {
        this.transitionState = transitionState;
        this.offsetState = k1.o_2.e(
                new y2.n_2(0L),
                s3_2.a);
    }

    @Override
    public final androidx.compose.ui.e_2 applyModifier(
            androidx.compose.ui.e_2 modifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node) {
        return androidx.compose.ui.c_2.a(
                modifier,
                w2_2.a_6,
                new SharedBoundsModifierBuilder(this, scrollable, node));
    }
}
