/*
 * Wires the phone-number and certification-code fields of the member-info certification binding to
 * text-change flows. For each field it wraps the raw text changes in a filter flow built with the
 * binding, passes that with 500L to bq.j_2.f, and pairs the result with a collector in bq.k0_2.
 * Each pairing is then launched in the lifecycle scope of that field's own view-tree lifecycle
 * owner. The two pipelines run independently of each other.
 */
package app.eventweb;

import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.databinding.MemberInfoModifyCertifyPhoneBinding;

import app.ui.extension.ViewExtensions;

import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

public final class PhoneInputBindingRunnable implements Runnable {

    public final MemberInfoModifyCertifyPhoneBinding binding;
    public final MemberInfoModifyCertifyPhoneView view;

    public PhoneInputBindingRunnable(MemberInfoModifyCertifyPhoneBinding memberInfoModifyCertifyPhoneBinding, MemberInfoModifyCertifyPhoneView memberInfoModifyCertifyPhoneView) {
        this.binding = memberInfoModifyCertifyPhoneBinding;
        this.view = memberInfoModifyCertifyPhoneView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = MemberInfoModifyCertifyPhoneView.DEFAULT_FLAGS;
        MemberInfoModifyCertifyPhoneBinding memberInfoModifyCertifyPhoneBinding = this.binding;
        EditText editText = memberInfoModifyCertifyPhoneBinding.phoneInput;
        EditText editText2 = memberInfoModifyCertifyPhoneBinding.codeInput;
        // Phone number input: debounced text changes, collected while the view's lifecycle is active
        n20.b_2<CharSequence> phoneTextChanges = m20.f_2.a(editText);
        bq.h_2 phoneFlow = bq.j_2.f(new PhoneCertifyFilterFlow(phoneTextChanges, memberInfoModifyCertifyPhoneBinding), 500L);
        // Unlike the code collector, this one is given the view as well as the binding.
        MemberInfoPhoneTextCollector phoneCollector = new MemberInfoPhoneTextCollector(this.view, memberInfoModifyCertifyPhoneBinding, null);
        bq.k0_2 combinedFlow = new bq.k0_2(phoneFlow, phoneCollector);
        LifecycleOwner phoneOwner = ViewTreeLifecycleOwner.get(editText);
        // Collection is tied to the lifecycle of the owner found from the phone field. If no owner
        // is found, null is passed as the scope instead.
        ViewExtensions.launchIn(combinedFlow, phoneOwner != null ? LifecycleOwnerKt.getLifecycleScope(phoneOwner) : null);
        // Certification code input
        n20.b_2<CharSequence> codeTextChanges = m20.f_2.a(editText2);
        // This is the same pipeline as the phone field's, but it uses the alternate filter flow
        // and a collector that receives only the binding.
        bq.h_2 codeFlow = bq.j_2.f(new PhoneCertifyFilterFlowAlt(codeTextChanges, memberInfoModifyCertifyPhoneBinding), 500L);
        MemberInfoLengthWatcher codeCollector = new MemberInfoLengthWatcher(memberInfoModifyCertifyPhoneBinding, null);
        bq.k0_2 combinedFlow2 = new bq.k0_2(codeFlow, codeCollector);
        LifecycleOwner codeOwner = ViewTreeLifecycleOwner.get(editText2);
        // The code field looks up its own lifecycle owner rather than reusing the phone field's.
        ViewExtensions.launchIn(combinedFlow2, codeOwner != null ? LifecycleOwnerKt.getLifecycleScope(codeOwner) : null);
    }
}
