package social.login;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import social.registry.SocialPerson;

/**
 * Holds the handler that Facebook login outcomes, typed LoginResult, belong to.
 */
public final class FacebookCallback implements com.facebook.FacebookCallback<LoginResult> {
    public final FacebookLoginHandler handler;

    public FacebookCallback(FacebookLoginHandler handler) {
        this.handler = handler;
    }

    /**
     * A granted login goes on to the profile request; AuthCallbackHolder reports the outcome to
     * the fragment.
     */
    @Override
    public void onSuccess(LoginResult result) {
        AccessToken accessToken = result.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new AuthCallbackHolder(this, accessToken.getToken()));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * A cancelled login ends the flow as failed, with no message.
     */
    @Override
    public void onCancel() {
        if (handler.fragment != null) {
            handler.fragment.finishWithError(SocialPerson.SocialLoginType.FACE_BOOK, null);
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (handler.fragment != null) {
            handler.fragment.finishWithError(SocialPerson.SocialLoginType.FACE_BOOK, error.getMessage());
        }
    }
}
