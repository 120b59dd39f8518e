/*
 * Holds one shared a_2 built around ComposeBlockHolder.INSTANCE, created once when the class
 * loads.
 */
package app.compose2;

import c1.a_2;

public final class ComposeDefaults {
    public static final a_2 sharedBlock = new a_2(false, 1647264496, ComposeBlockHolder.INSTANCE);
}
