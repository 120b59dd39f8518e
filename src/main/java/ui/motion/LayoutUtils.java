/*
 * Stores layoutId through updateRememberedValue before calling apply with modifierMask and
 * reconcileKey; PlacementUtils.applyPlacement makes the same two calls.
 */
package ui.motion;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutUtils {
    public static void applyLayoutWithKey(int layoutId, Composer composer, int modifierMask, Function2<ComposeUiNode, Integer, Unit> reconcileKey) {
        composer.updateRememberedValue(layoutId);
        composer.apply(modifierMask, reconcileKey);
    }
}
