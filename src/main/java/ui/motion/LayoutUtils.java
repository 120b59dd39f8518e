package ui.motion;

import c2.e_2$a_2$a;

public final class LayoutUtils {
    /**
     * Records layoutId on the composer before the keyed update with modifierMask.
     */
    public static void applyLayoutWithKey(int layoutId, u0.k_2 composer, int modifierMask, e_2$a_2$a reconcileKey) {
        composer.A(layoutId);
        composer.u(modifierMask, reconcileKey);
    }
}
