package app.session;


import com.kakao.sdk.user.model.User;

import social.login.KakaoUserInfoCallback;

public final class UserCallback extends ApiCallback<User> {
    public final KakaoUserInfoCallback callback;

    public UserCallback(KakaoUserInfoCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Casts the result to User and forwards it with the error unchanged to the callback.
     */
    @Override
    public final void onComplete(User result, Throwable error) {
        this.callback.invoke((User) result, error);
    }
}
