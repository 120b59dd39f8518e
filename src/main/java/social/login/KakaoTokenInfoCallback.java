package social.login;

import app.ui.action.InquiryCallback;

import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import log.Logger;

public final class KakaoTokenInfoCallback implements Function2 {
    public final KakaoLoginHandler handler;

    public KakaoTokenInfoCallback(KakaoLoginHandler handler) {
        this.handler = handler;
    }

    /**
     * Any error retries through KakaoTalk login, while valid token info moves on to the user
     * request. When both are null nothing happens. Unit is returned because Function2 requires a
     * value.
     */
    @Override
    public final Object invoke(Object value_1, Object value_2) {
        AccessTokenInfo accessTokenInfo = (AccessTokenInfo)value_1;
        Throwable error = (Throwable)value_2;
        
        if (error != null) {
            Logger.e(error, "error : " + error.getMessage());
            handler.loginWithKakaoTalk();
        } else if (accessTokenInfo != null) {
            ik.b_2 userApi = ik.b_2.b_3.a();
            InquiryCallback inquiryCallback = new InquiryCallback(3, handler);

            userApi.a_6.a()
                    .J(new ik.h_2(userApi, inquiryCallback));
        }

        return Unit.INSTANCE;
    }
}
