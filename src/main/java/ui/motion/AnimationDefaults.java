package ui.motion;

import androidx.compose.ui.graphics.Color;

public final class AnimationDefaults {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final a0.h1_2<Color> DEFAULT_SPEC =
            a0.n_2.c(0.0f, null, 7);
}
