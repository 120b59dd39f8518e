/*
 * Each invoke returns the state built by ColorSchemeHelper.createState from Boolean.FALSE and
 * ColorTokens.policy.
 */
package app.refund.ui;

import kotlin.jvm.functions.Function0;

import k1.ColorSchemeHelper;

import u0.ColorTokens;

public final class StateFalseFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ColorSchemeHelper.createState(Boolean.FALSE, ColorTokens.policy);
    }
}
