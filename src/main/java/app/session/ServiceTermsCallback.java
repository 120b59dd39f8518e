/*
 * Adapts a Kakao service-terms callback to ApiCallback, forwarding each UserServiceTerms result
 * and its error unchanged to the wrapped KakaoServiceTermsHandler.
 */
package app.session;


import app.ui.search.KakaoServiceTermsHandler;

import com.kakao.sdk.user.model.UserServiceTerms;

public final class ServiceTermsCallback extends ApiCallback<UserServiceTerms> {
    public final KakaoServiceTermsHandler callback;

    public ServiceTermsCallback(KakaoServiceTermsHandler callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onComplete(UserServiceTerms result, Throwable error) {
        this.callback.invoke((UserServiceTerms) result, error);
    }
}
