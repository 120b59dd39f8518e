package social.login;

import android.content.Intent;

import androidx.fragment.app.n0_2;

import social.registry.SocialPerson;

/**
 * Apple ID provider. onActivityResult ignores every request here, so loginResult stays null until
 * something else assigns it.
 */
public final class AppleLoginHandler extends SocialLoginHandler {
    public n0_2 host;
    public ml.b_2 callback;
    public SocialLoginHolder holder;
    public SocialPerson loginResult;

    @Override
    public final SocialPerson getLoginResult() {
        return loginResult;
    }

    @Override
    public final SocialPerson.SocialLoginType getProvider() {
        return SocialPerson.SocialLoginType.APPLE_ID;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
