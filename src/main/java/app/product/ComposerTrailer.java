/*
 * Closes two replaceable groups, one node, then three more replaceable groups. The caller must
 * have opened them in the mirror order.
 */
package app.product;

import androidx.compose.runtime.Composer;

public final class ComposerTrailer {
    public static void endGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
