/*
 * One shared spec constant, created once when the class loads and reused by every reader.
 */
package ui.motion;

public final class AnimationDefaults {
    public static final a0.h1_2<n1.d2_2> DEFAULT_SPEC =
            a0.n_2.c(0.0f, null, 7);
}
