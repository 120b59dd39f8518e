/*
 * A no-argument Kotlin callback that reports a cancel from the member-info phone certification
 * view to its certify listener, and does nothing if no listener is set.
 */
package app.eventweb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

public final class MemberInfoModifyCertifyPhoneCancelAction implements Function0 {
    public final MemberInfoModifyCertifyPhoneView view;

    public MemberInfoModifyCertifyPhoneCancelAction(MemberInfoModifyCertifyPhoneView memberInfoModifyCertifyPhoneView) {
        this.view = memberInfoModifyCertifyPhoneView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CertifyPhoneView.OnCertifyListener listener = view.certifyListener;
        if (listener != null) {
            listener.onCancel();
        }
        // A Kotlin Function0 returning Unit must still return the Unit object when implemented in
        // Java.
        return Unit.INSTANCE;
    }
}
