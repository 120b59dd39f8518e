/*
 * Wires two text watchers when run. Phone input changes, debounced by 500 ms, go to
 * CertifyPhoneTextCollector, and code input changes, debounced the same way, go to
 * CertifyLengthWatcher. Each flow is started through launchInLifecycle with the lifecycle scope of
 * the owner found from its EditText's view tree, or null when no owner is found.
 */
package app.eventweb;

import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.databinding.CertifyPhoneBinding;
import app.ui.extension.ViewExtensions;
import coroutine.Continuation;
import flow.CombinedFlow;
import flow.FlowUtils;
import flowbinding.TextFlows;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

public final class PhoneInputWatcherSetup implements Runnable {

    public final CertifyPhoneBinding binding;
    public final CertifyPhoneView view;

    public PhoneInputWatcherSetup(final CertifyPhoneBinding viewBinding, final CertifyPhoneView view) {
        this.binding = viewBinding;
        this.view = view;
    }

    @Override
    public final void run() {
        CertifyPhoneBinding viewBinding = binding;
        EditText phoneInput = viewBinding.phoneInput;
        EditText codeInput = viewBinding.codeInput;
        // With the 500 ms debounce, a burst of typing yields one check after input pauses for half
        // a second.
        CombinedFlow combinedFlow = new CombinedFlow(FlowUtils.debounce(TextFlows.textChanges(phoneInput), 500L), new CertifyPhoneTextCollector(viewBinding, view, (Continuation) null));
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(phoneInput);
        ViewExtensions.launchInLifecycle(combinedFlow, owner != null ? LifecycleOwnerKt.getLifecycleScope(owner) : null);
        // The collector lambdas start with a null completion; each emission gets its own copy
        // through create.
        combinedFlow = new CombinedFlow(FlowUtils.debounce(TextFlows.textChanges(codeInput), 500L), new CertifyLengthWatcher(viewBinding, view, (Continuation) null));
        owner = ViewTreeLifecycleOwner.get(codeInput);
        ViewExtensions.launchInLifecycle(combinedFlow, owner != null ? LifecycleOwnerKt.getLifecycleScope(owner) : null);
    }
}
