/*
 * Supplies a state holder on each invoke, built by ColorSchemeHelper.createState from the boxed
 * $initialValue and ColorTokens.policy.
 */
package app.refund.ui;

import kotlin.jvm.functions.Function0;

import k1.ColorSchemeHelper;

import u0.ColorTokens;

public final class BooleanStateFactory implements Function0 {
    public final boolean $initialValue;

    public BooleanStateFactory(boolean z) {
        this.$initialValue = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ColorSchemeHelper.createState(Boolean.valueOf(this.$initialValue), ColorTokens.policy);
    }
}
