/*
 * Zero-argument function that reads the LocalImpressionState field and then always returns null.
 */
package app.impression;

import kotlin.jvm.functions.Function0;

import runtime.LazyValue;

public final class NullProvider implements Function0 {
    @Override
    public final Object invoke() {
        LazyValue value = ImpressionStateKt.LocalImpressionState;
        return null;
    }
}
