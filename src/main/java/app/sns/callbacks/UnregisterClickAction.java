/*
 * Click handler for the unregister screen's main button, with three outcomes. It clears the
 * session if withdrawal was already requested, starts the withdrawal request if the user agreed,
 * and navigates back otherwise.
 */
package app.sns.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.UnregisterFragment.FragmentCallbacks;

import coroutine.builders.CoroutineBuildersKt;

import withdrawal.WithdrawalCheck;
import withdrawal.WithdrawalRequest;

public final class UnregisterClickAction implements Function0 {
    public final UnregisterScreen state;
    public final WithdrawalCheck viewModel;

    public UnregisterClickAction(UnregisterScreen state, WithdrawalCheck viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UnregisterScreen state = this.state;
        UnregisterViewModel viewModel = state.viewModel;
        FragmentCallbacks listener = state.listener;
        // The requested flag lives on the screen's own view model, while agreement and the
        // coroutine scope come from the WithdrawalCheck passed in.
        if (viewModel.withdrawalRequested) {
            listener.clearSession();
        } else {
            WithdrawalCheck viewModel2 = this.viewModel;
            // agreed must hold a value here, since a null would fail on unboxing.
            Boolean bl = (Boolean) viewModel2.agreed.getValue();
            if (bl.booleanValue()) {
                CoroutineBuildersKt.async(viewModel2.scope, null, new WithdrawalRequest(viewModel2, null), 3);
            } else {
                listener.navigateBack();
            }
        }
        return Unit.INSTANCE;
    }
}
