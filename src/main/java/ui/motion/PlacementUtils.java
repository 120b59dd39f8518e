package ui.motion;

import androidx.compose.runtime.Composer;

import c2.e_2$a_2$a;

public final class PlacementUtils {
    /**
     * Records layoutId on the composer before the keyed update with modifierMask.
     */
    public static void applyPlacement(int layoutId, Composer composer, int modifierMask, e_2$a_2$a reconcileKey) {
        composer.updateRememberedValue(layoutId);
        composer.u(modifierMask, reconcileKey);
    }
}
