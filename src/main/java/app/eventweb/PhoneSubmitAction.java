/*
 * Handles a code submission by checking the view's state and reporting one outcome to its
 * listener, if one is set. It reports WRONG_NUMBER when requestedNumber is null, calls
 * onCodeSubmit with the phone number and trimmed code when both are non-empty, and calls
 * onEmptyInput otherwise.
 */
package app.eventweb;

import app.epoxy.EditTextUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

import app.databinding.CertifyPhoneBinding;

public final class PhoneSubmitAction implements Function0 {
    public final CertifyPhoneView view;
    public final CertifyPhoneBinding binding;

    public PhoneSubmitAction(final CertifyPhoneBinding viewBind, final CertifyPhoneView view) {
        this.view = view;
        this.binding = viewBind;
    }

    @Override
    public final Object invoke() {
        final CertifyPhoneView it = this.view;
        if (it.requestedNumber == null) {
            CertifyPhoneView.Listener listner = it.listener;
            if (listner != null) {
                listner.onFailure(CertifyPhoneView.ErrorType.WRONG_NUMBER);
            }
        } else {
            String phoneNumber = this.view.getPhoneNumber();
            String code = EditTextUtil.getTrimmedText(this.binding.codeInput);
            // Both values must be non-empty; for example, a code of only spaces trims to "" and
            // yields onEmptyInput rather than a submit.
            if (phoneNumber.length() > 0 && code.length() > 0) {
                CertifyPhoneView.Listener listner = it.listener;
                if (listner != null) {
                    listner.onCodeSubmit(phoneNumber, code);
                }
            } else {
                CertifyPhoneView.Listener listner = it.listener;
                if (listner != null) {
                    listner.onEmptyInput();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
