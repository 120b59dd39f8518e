package ui.motion;

import androidx.compose.runtime.Composer;

public final class BooleanUtils {
    /**
     * The four flags go to the composer in this fixed order, and reordering changes which value
     * fills which slot.
     */
    public static void setAllFlags(Composer composer, boolean isUnbounded, boolean isSerializable, boolean isOneLine, boolean isRemovableOnAway) {
        composer.T(isUnbounded);
        composer.T(isSerializable);
        composer.T(isOneLine);
        composer.T(isRemovableOnAway);
    }
}
