package ui.motion;

import c2.e_2$a_2$a;

public final class PlacementUtils {
    /**
     * Records layoutId on the composer before the keyed update with modifierMask.
     */
    public static void applyPlacement(int layoutId, u0.n_2 composer, int modifierMask, e_2$a_2$a reconcileKey) {
        composer.A(layoutId);
        composer.u(modifierMask, reconcileKey);
    }
}
