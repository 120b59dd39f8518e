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
     * Forwards the user and the error unchanged to the callback.
     */
    @Override
    public final void onComplete(User result, Throwable error) {
        this.callback.invoke(result, error);
    }
}
