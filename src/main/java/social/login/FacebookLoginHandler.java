package social.login;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;

import social.registry.SocialPerson;

public final class FacebookLoginHandler extends SocialLoginHandler {
    public FacebookCallback callback;
    public mc.d_2 callbackManager;
    public List<String> scopes;
    public WeakReference<Activity> activityRef;
    public SocialPerson loginResult;

    public FacebookLoginHandler() {
        throw null;
    }

    /**
     * Leaves every field null. callbackManager must be assigned before onActivityResult runs, or
     * the lookup below throws.
     */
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
        // A per-instance callback wins. The static table is consulted only when none is registered
        // for this code, and with neither the result is dropped.
        mc.d_2.a_2 resultCallback = (mc.d_2.a_2) callbackManager.a.get(requestCode);
        if (resultCallback != null) {
            resultCallback.a(data, resultCode);
        } else {
            mc.d_2.a_2 staticCallback;
            // Fall back to the callbacks registered statically for this request code
            synchronized (mc.d_2.b) {
                staticCallback = (mc.d_2.a_2) mc.d_2.c.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.a(data, resultCode);
            }
        }
    }
}
