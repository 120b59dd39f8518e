/*
 * Each call builds a fresh state holder that starts at false, using ColorSchemeHelper.stateOf with
 * the default tokens.
 */
package app.compose.callbacks;

import kotlin.jvm.functions.Function0;

import runtime.ColorTokens;
import snapshot.ColorSchemeHelper;

public final class FalseStateProvider implements Function0 {
    public FalseStateProvider() {
    }

    @Override
    public final Object invoke() {
        return ColorSchemeHelper.stateOf(Boolean.FALSE, ColorTokens.DEFAULT);
    }
}
