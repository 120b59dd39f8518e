package social.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import java.util.Collections;

import social.registry.SocialPerson;

/**
 * Carries a Facebook callback together with a token string for the profile request's callback.
 */
public final class AuthCallbackHolder implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookCallback callback;
    public final String token;

    public AuthCallbackHolder(FacebookCallback facebookCallback, String token) {
        this.callback = facebookCallback;
        this.token = token;
    }

    /**
     * A failed request ends the flow with the request's error message. Otherwise the profile
     * becomes the handler's login result before the fragment is told, so getLoginResult is ready
     * when the fragment reads it.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        FacebookLoginHandler handler = callback.handler;
        if (response.getError() != null || object == null) {
            if (handler.fragment != null) {
                handler.fragment.finishWithError(SocialPerson.SocialLoginType.FACE_BOOK,
                        response.getError() != null ? response.getError().getErrorMessage() : null);
            }
            return;
        }
        SocialPerson person = new SocialPerson(SocialPerson.SocialLoginType.FACE_BOOK,
                null, null, null, null, null, null,
                null, null, null, null, null, false,
                false, false, false, Collections.emptyList(),
                false, false, "");
        person.id = object.optString("id", null);
        person.name = object.optString("name", null);
        person.email = object.optString("email", null);
        person.gender = object.optString("gender", null);
        person.birthday = toIsoDate(object.optString("birthday", null));
        person.idToken = token;
        handler.loginResult = person;
        if (handler.fragment != null) {
            handler.fragment.finishWithResult(SocialPerson.SocialLoginType.FACE_BOOK);
        }
    }

    /**
     * Facebook gives the full birthday as MM/DD/YYYY; SocialPerson keeps yyyy-MM-dd. A partial
     * birthday (year only, or month and day only) is not kept.
     */
    private static String toIsoDate(String birthday) {
        if (birthday == null) {
            return null;
        }
        String[] parts = birthday.split("/");
        if (parts.length != 3) {
            return null;
        }
        return parts[2] + "-" + parts[0] + "-" + parts[1];
    }
}
