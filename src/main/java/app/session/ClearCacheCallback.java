/*
 * On completion of the request it wraps, this ApiCallback clears the token held by the client's
 * token manager, then reports the error to a caller-supplied function.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearCacheCallback extends ApiCallback<Unit> {
    public final Function1<? super Throwable, Unit> onFailure;
    public final UserApiClient viewModel;

    public ClearCacheCallback(UserApiClient viewModel, Function1<? super Throwable, Unit> onFailure) {
        super();
        this.viewModel = viewModel;
        this.onFailure = onFailure;
    }

    @Override
    public final void onComplete(Unit result, Throwable error) {
        // The token is cleared whether or not the call failed, so after any completion the client
        // holds no token.
        viewModel.getTokenManager().setToken(null);
        onFailure.invoke(error);
    }
}
