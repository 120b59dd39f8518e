package social.login;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;

import social.registry.SocialPerson;

/**
 * Pairs an AppleLoginHandler with the Sign in with Apple callback contract: a granted sign-in
 * becomes the handler's login result before the fragment is told; a failure ends the flow with its
 * message, a cancel with none.
 */
public final class SocialLoginHolder implements SignInWithAppleCallback {
    public final AppleLoginHandler handler;

    public SocialLoginHolder(AppleLoginHandler handler) {
        this.handler = handler;
    }

    /**
     * Apple's authorization code is all the sign-in returns here; it is kept as the idToken, for
     * the server to redeem.
     */
    @Override
    public void onSignInWithAppleSuccess(String authorizationCode) {
        SocialPerson person = new SocialPerson(SocialPerson.SocialLoginType.APPLE_ID,
                null, null, null, null, null, null,
                null, null, null, null, null, false,
                false, false, false, java.util.Collections.emptyList(),
                false, false, "");
        person.idToken = authorizationCode;
        handler.loginResult = person;
        if (handler.fragment != null) {
            handler.fragment.finishWithResult(SocialPerson.SocialLoginType.APPLE_ID);
        }
    }

    @Override
    public void onSignInWithAppleFailure(Throwable error) {
        if (handler.fragment != null) {
            handler.fragment.finishWithError(SocialPerson.SocialLoginType.APPLE_ID, error.getMessage());
        }
    }

    @Override
    public void onSignInWithAppleCancel() {
        if (handler.fragment != null) {
            handler.fragment.finishWithError(SocialPerson.SocialLoginType.APPLE_ID, null);
        }
    }
}
