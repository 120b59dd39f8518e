package app.session;

import androidx.datastore.preferences.protobuf.g_2;

import com.kakao.sdk.user.model.User;

import social.login.KakaoUserInfoCallback;

public final class UserCallback extends g_2 {
    public final KakaoUserInfoCallback callback;

    public UserCallback(KakaoUserInfoCallback callback) {
        super(0);
        this.callback = callback;
    }

    /**
     * Casts the result to User and forwards it with the error unchanged to the callback.
     */
    @Override
    public final void x0(Object result, Throwable error) {
        this.callback.invoke((User) result, error);
    }
}
