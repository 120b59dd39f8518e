/*
 * Close handler for the certification sheet. It reports a bundle whose "isResult" flag is false
 * through the host's listener fragment, then dismisses that fragment.
 */
package app.certification;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callback.BaseBottomSheetFragment;

public final class ResultCloseAction implements Function0 {
    public final CertificationScreen host;

    public ResultCloseAction(CertificationScreen certificationScreen) {
        this.host = certificationScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseBottomSheetFragment baseBottomSheetFragment = this.host.listener;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isResult", false);
        Unit unit = Unit.INSTANCE;
        // The bundle is sent before dismiss() is called, and both calls go to the same listener
        // fragment.
        baseBottomSheetFragment.sendResult(bundle);
        baseBottomSheetFragment.dismiss();
        return Unit.INSTANCE;
    }
}
