package app.session;

import androidx.datastore.preferences.protobuf.g_2;

import com.kakao.sdk.user.model.AccessTokenInfo;

import social.login.KakaoTokenInfoCallback;

public final class AccessTokenInfoCallback extends g_2 {
    public final KakaoTokenInfoCallback callback;

    public AccessTokenInfoCallback(KakaoTokenInfoCallback callback) {
        super(0);
        this.callback = callback;
    }

    /**
     * Casts the result to AccessTokenInfo; a non-null result of another type throws
     * ClassCastException.
     */
    @Override
    public final void x0(Object result, Throwable error) {
        this.callback.invoke((AccessTokenInfo) result, error);
    }
}
