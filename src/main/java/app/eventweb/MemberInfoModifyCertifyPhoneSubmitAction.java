/*
 * Handles a submit in the member-info phone certification view by checking its inputs and
 * reporting one outcome to the view's certify listener. The outcome is a wrong number, empty
 * input, or a certification request that carries the phone number and the trimmed code. Each
 * outcome is skipped silently when no listener is set.
 */
package app.eventweb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;
import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;

import app.epoxy.EditTextUtil;

public final class MemberInfoModifyCertifyPhoneSubmitAction implements Function0 {
    public final MemberInfoModifyCertifyPhoneView view;
    public final MemberInfoModifyCertifyPhoneBinding binding;

    public MemberInfoModifyCertifyPhoneSubmitAction(MemberInfoModifyCertifyPhoneBinding memberInfoModifyCertifyPhoneBinding, MemberInfoModifyCertifyPhoneView memberInfoModifyCertifyPhoneView) {
        this.view = memberInfoModifyCertifyPhoneView;
        this.binding = memberInfoModifyCertifyPhoneBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null validPhoneNumber reports WRONG_NUMBER before either text field is read.
        if (view.validPhoneNumber == null) {
            CertifyPhoneView.OnCertifyListener listener = view.certifyListener;
            if (listener != null) {
                listener.onError(CertifyPhoneView.ErrorType.WRONG_NUMBER);
            }
        } else {
            // The number sent comes from getPhoneNumber; validPhoneNumber serves here only as the
            // null check.
            String phoneNumber = view.getPhoneNumber();
            String trimmedText = EditTextUtil.getTrimmedText(this.binding.codeInput);
            // Both values must be non-empty. For example, an empty code field gives length 0 and
            // triggers onInputEmpty instead of a request.
            if (phoneNumber.length() <= 0 || trimmedText.length() <= 0) {
                CertifyPhoneView.OnCertifyListener emptyListener = view.certifyListener;
                if (emptyListener != null) {
                    emptyListener.onInputEmpty();
                }
            } else {
                CertifyPhoneView.OnCertifyListener certifyListener = view.certifyListener;
                if (certifyListener != null) {
                    certifyListener.onRequestCertify(phoneNumber, trimmedText);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
