/*
 * Each call creates a fresh state holder whose first value is a Pair of false and null, made by
 * ColorSchemeHelper.stateOf with the default tokens.
 */
package app.compose.callbacks;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import runtime.ColorTokens;
import snapshot.ColorSchemeHelper;

public final class PairFalseProvider implements Function0 {
    public PairFalseProvider() {
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        return ColorSchemeHelper.stateOf(new Pair<>(falseValue, null), ColorTokens.DEFAULT);
    }
}
