package app.session;

import androidx.datastore.preferences.protobuf.g_2;

import app.ui.action.InquiryCallback;

import kotlin.Unit;

public final class ClearCacheCallback extends g_2 {
    public final InquiryCallback onFailure;
    public final UserAuthClient viewModel;

    public ClearCacheCallback(UserAuthClient viewModel, InquiryCallback onFailure) {
        super(0);
        this.viewModel = viewModel;
        this.onFailure = onFailure;
    }

    /**
     * Clears stored tokens on every call, then hands the error, null or not, to onFailure.
     */
    @Override
    public final void x0(Object result, Throwable error) {
        Unit unit = (Unit) result;
        viewModel.tokenManager.tokens.clear();
        onFailure.invoke(error);
    }
}
