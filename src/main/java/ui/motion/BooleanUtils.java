/*
 * Each of the four calls closes the composer's current scope, a node when its flag is true and a
 * replaceable group when false. They run in parameter order, so the first flag must describe the
 * innermost open scope.
 */
package ui.motion;

import androidx.compose.runtime.Composer;

public final class BooleanUtils {
    public static void setAllFlags(Composer composer, boolean isUnbounded, boolean isSerializable, boolean isOneLine, boolean isRemovableOnAway) {
        if (isUnbounded) composer.endNode(); else composer.endReplaceableGroup();
        if (isSerializable) composer.endNode(); else composer.endReplaceableGroup();
        if (isOneLine) composer.endNode(); else composer.endReplaceableGroup();
        if (isRemovableOnAway) composer.endNode(); else composer.endReplaceableGroup();
    }
}
