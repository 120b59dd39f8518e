/*
 * Each call builds a fresh state holder that starts at true, using ColorSchemeHelper.stateOf with
 * the default tokens.
 */
package app.compose.callbacks;

import kotlin.jvm.functions.Function0;

import runtime.ColorTokens;
import snapshot.ColorSchemeHelper;

public final class TrueStateProvider implements Function0 {
    public TrueStateProvider() {
    }

    @Override
    public final Object invoke() {
        return ColorSchemeHelper.stateOf(Boolean.TRUE, ColorTokens.DEFAULT);
    }
}
