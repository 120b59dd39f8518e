/*
 * Decides whether the home screen counts as ready and ignores the call argument.
 */
package app.home;

import app.model.ErrorDetail;
import app.model.Result;

import response.HomePersonalData;

import kotlin.jvm.functions.Function1;

public final class ReadyFlagCheck implements Function1 {
    public final HomeComposeViewModel $owner;
    public final Result $stateHolder;

    public ReadyFlagCheck(HomeComposeViewModel owner, Result stateHolder) {
        this.$owner = owner;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        HomeComposeViewModel owner = this.$owner;
        boolean ready;
        // A ready flag already true in the view model's screen state wins and skips the data
        // check, so the Result cast below runs only when that flag is false.
        if (!owner.getState(owner.screenState.ready).booleanValue()) {
            // Must be a Result.Success here or the cast throws ClassCastException.
            HomePersonalData data = (HomePersonalData) ((Result.Success) this.$stateHolder).data;
            ready = false;
            ErrorDetail error;
            boolean handled;
            // With the flag false, true comes back only for non-null personal data whose error is
            // non-null and marked handled; every other case gives false.
            if (data != null && (error = data.error) != null) {
                handled = error.handled;
            } else {
                handled = false;
            }
            if (handled) {
                ready = true;
            }
        } else {
            ready = true;
        }
        return ready;
    }
}
