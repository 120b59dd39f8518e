/*
 * Reports whether the loaded home data carries an error already marked handled, and ignores the
 * call argument.
 */
package app.home;

import app.model.ErrorDetail;
import app.model.Result;

import response.HomeData;

import kotlin.jvm.functions.Function1;

public final class LoadingCompletionCheck implements Function1 {
    public final Result $stateHolder;

    public LoadingCompletionCheck(Result stateHolder) {
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        // The holder must be a Result.Success, or this cast throws ClassCastException.
        HomeData data = (HomeData) ((Result.Success) this.$stateHolder).data;
        ErrorDetail error;
        boolean handled;
        // Null data or a null error both give false, so only a present error with handled set
        // returns true.
        if (data != null && (error = data.error) != null) {
            handled = error.handled;
        } else {
            handled = false;
        }
        return handled;
    }
}
