/*
 * No-argument callback: kind 0 returns the shared Confirm dialog effect, and any other kind runs
 * execute on the analytics helper's singleton instance for its side effect and returns Unit.
 */
package app.refund;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect;

public final class SwitchedNavigation implements Function0 {
    public final int kind;

    public SwitchedNavigation(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return RefundDetailEffect.Dialog.Confirm.INSTANCE;
            }
            default: {
                AnalyticsHelper.Holder.instance.execute();
                return Unit.INSTANCE;
            }
        }
    }
}
