/*
 * Composable lambda that re-renders the unregister content for a stored owner and view model,
 * without using the caller's changed flags.
 */
package app.sns.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ChangedFlags;

import withdrawal.WithdrawalCheck;

public final class ComposableRetryCallback implements Function2 {
    public final UnregisterScreen owner;
    public final WithdrawalCheck viewModel;

    public ComposableRetryCallback(UnregisterScreen owner, WithdrawalCheck viewModel, int i) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags are rebuilt from a fixed value rather than the incoming argument, whose
        // only use above is the Integer cast check.
        int changed = ChangedFlags.updateChangedFlags(65);
        this.owner.UnregisterContent(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
