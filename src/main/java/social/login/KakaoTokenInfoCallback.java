package social.login;

import app.session.UserApiClient;

import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

public final class KakaoTokenInfoCallback implements Function2 {
    public final KakaoLoginHandler handler;

    public KakaoTokenInfoCallback(KakaoLoginHandler handler) {
        this.handler = handler;
    }

    /**
     * Any error retries through KakaoTalk login, while valid token info logs the old session out
     * before the KakaoTalk login. When both are null nothing happens. Unit is returned because Function2 requires a
     * value.
     */
    @Override
    public final Object invoke(Object value_1, Object value_2) {
        AccessTokenInfo accessTokenInfo = (AccessTokenInfo)value_1;
        Throwable error = (Throwable)value_2;
        
        if (error != null) {
            AppLogger.e(error, "error : " + error.getMessage());
            handler.loginWithKakaoTalk();
        } else if (accessTokenInfo != null) {
            // A session left from an earlier login is logged out first; the KakaoTalk login then
            // starts whatever the logout's outcome.
            UserApiClient userApi = UserApiClient.Companion.getInstance();

            userApi.logout(logoutError -> {
                handler.loginWithKakaoTalk();
                return Unit.INSTANCE;
            });
        }

        return Unit.INSTANCE;
    }
}
