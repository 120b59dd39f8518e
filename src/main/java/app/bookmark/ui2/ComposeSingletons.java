/*
 * Keeps one static a_2 built around the ComposeContent singleton.
 */
package app.bookmark.ui2;

import c1.a_2;

public final class ComposeSingletons {
    public static final a_2 composableLambda = new a_2(false, -1961315028, ComposeContent.INSTANCE);
}
