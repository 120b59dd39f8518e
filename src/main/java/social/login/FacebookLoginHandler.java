/*
 * Facebook provider handler: it holds the login callback, callback manager, requested scopes and
 * activity reference for the Facebook flow, and loginResult receives the profile that
 * AuthCallbackHolder builds before it notifies the fragment. Activity results go straight to
 * callbackManager.
 */
package social.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import social.registry.SocialPerson;

public final class FacebookLoginHandler extends SocialLoginHandler {
    public FacebookCallback callback;
    public CallbackManagerImpl callbackManager;
    public List<String> scopes;
    public WeakReference<Activity> activityRef;
    public SocialPerson loginResult;

    public FacebookLoginHandler() {
        throw null;
    }

    public FacebookLoginHandler(int marker) {}

    @Override
    public final SocialPerson getLoginResult() {
        return this.loginResult;
    }

    @Override
    public final SocialPerson.SocialLoginType getProvider() {
        return SocialPerson.SocialLoginType.FACE_BOOK;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike GoogleLoginHandler, no request code is checked here; every result is passed on
        // unchanged.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
