/*
 * No-argument supplier that always returns the shared Back navigation effect for the refund detail
 * screen, with no other side effect.
 */
package app.refund;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect;

public final class RefundNavigationFunction implements Function0 {
    public RefundNavigationFunction() {
    }

    @Override
    public final Object invoke() {
        return RefundDetailEffect.Navigation.Back.INSTANCE;
    }
}
