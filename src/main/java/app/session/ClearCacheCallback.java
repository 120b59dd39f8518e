package app.session;


import app.ui.action.InquiryCallback;

import kotlin.Unit;

public final class ClearCacheCallback extends ApiCallback<Unit> {
    public final InquiryCallback onFailure;
    public final UserAuthClient viewModel;

    public ClearCacheCallback(UserAuthClient viewModel, InquiryCallback onFailure) {
        super();
        this.viewModel = viewModel;
        this.onFailure = onFailure;
    }

    /**
     * Clears stored tokens on every call, then hands the error, null or not, to onFailure.
     */
    @Override
    public final void onComplete(Unit result, Throwable error) {
        Unit unit = (Unit) result;
        viewModel.tokenManager.tokens.clear();
        onFailure.invoke(error);
    }
}
