package ui.motion;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AnimationUtils2 {
    /**
     * Runs the lambda with the content before modifierMask is handed to the composer.
     */
    public static void applyAndLayout(int layoutId, ComposableLambdaImpl lambda, SkippableUpdater content, Composer composer, int modifierMask) {
        lambda.d(content, composer, layoutId);
        composer.startReplaceableGroup(modifierMask);
    }
}
