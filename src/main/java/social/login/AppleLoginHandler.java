package social.login;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;

import social.registry.SocialPerson;

/**
 * Apple ID provider. onActivityResult ignores every request here, so loginResult stays null until
 * the sign-in callback (SocialLoginHolder) assigns it.
 */
public final class AppleLoginHandler extends SocialLoginHandler {
    public FragmentManager fragmentManager;
    public SignInWithAppleConfiguration configuration;
    public SignInWithAppleCallback callback;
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
