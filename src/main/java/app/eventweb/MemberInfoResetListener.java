/*
 * Resets the view's failure state on any incoming value. failCount goes back to 0, which lifts the
 * five-failure gate that MemberInfoPhoneTextCollector checks, and the confirm button is
 * re-enabled.
 */
package app.eventweb;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

public final class MemberInfoResetListener implements Function1 {
    public final MemberInfoModifyCertifyPhoneView view;
    public final MemberInfoModifyCertifyPhoneBinding binding;

    public MemberInfoResetListener(final MemberInfoModifyCertifyPhoneBinding viewBind, final MemberInfoModifyCertifyPhoneView view) {
        this.view = view;
        this.binding = viewBind;
    }

    @Override
    public final Object invoke(Object it) {
        // Resetting to 0 lets later text changes update the UI again.
        this.view.failCount = 0;
        MemberInfoModifyCertifyPhoneBinding viewBind = this.binding;
        View confirmBut = viewBind.confirmButton;
        confirmBut.setEnabled(true);
        return Unit.INSTANCE;
    }
}
