/*
 * Adapts a Kakao access-token-info callback to ApiCallback, passing each result and error pair
 * straight to the wrapped KakaoTokenInfoCallback.
 */
package app.session;


import com.kakao.sdk.user.model.AccessTokenInfo;

import social.login.KakaoTokenInfoCallback;

public final class AccessTokenInfoCallback extends ApiCallback<AccessTokenInfo> {
    public final KakaoTokenInfoCallback callback;

    public AccessTokenInfoCallback(KakaoTokenInfoCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onComplete(AccessTokenInfo result, Throwable error) {
        this.callback.invoke((AccessTokenInfo) result, error);
    }
}
