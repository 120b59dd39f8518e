package app.session;

import androidx.datastore.preferences.protobuf.g_2;

import app.ui.search.KakaoServiceTermsHandler;

import com.kakao.sdk.user.model.UserServiceTerms;

public final class ServiceTermsCallback extends g_2 {
    public final KakaoServiceTermsHandler callback;

    public ServiceTermsCallback(KakaoServiceTermsHandler callback) {
        super(0);
        this.callback = callback;
    }

    /**
     * Casts the result to UserServiceTerms; a non-null result of another type throws before the
     * handler runs.
     */
    @Override
    public final void x0(Object result, Throwable error) {
        this.callback.invoke((UserServiceTerms) result, error);
    }
}
