/*
 * Closes one replaceable group, one node and then three more replaceable groups on the given
 * composer, always in that fixed order.
 */
package app.compose.mypage;

import androidx.compose.runtime.Composer;

public final class ComposeGroupHelperKt {
    public static void endGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
