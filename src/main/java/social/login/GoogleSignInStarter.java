package social.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

/**
 * Launches the Google sign-in screen once the preceding task completes. The completed task's own
 * outcome is not inspected.
 */
public final class GoogleSignInStarter implements hf.d_2<Void> {
        public final GoogleLoginHandler handler;
        public final SocialLoginFragment fragment;

        public GoogleSignInStarter(GoogleLoginHandler handler, SocialLoginFragment socialLoginFragment) {
            this.handler = handler;
            this.fragment = socialLoginFragment;
        }

        @Override
        public final void a(@NonNull hf.i_2<Void> completedTask) {
            // Set before launching so GoogleLoginHandler can report to this fragment when the
            // result returns.
            handler.fragment = fragment;
            Intent signInIntent;
            de.a_2 request = handler.request;
            he.a_2.d_2 apiOptions = request.d;
            Context apiContext = request.a;
            int apiRequest = request.c();
            // Result 1 tags the intent with the fallback action, 2 leaves it as built, and any
            // other value tags it with the no-implementation action.
            int i = de.f_2.a[apiRequest - 1];

            if (i != 1) {
                if (i != 2) {
                    ee.g_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = ee.g_2.a(apiContext, (GoogleSignInOptions) apiOptions);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = ee.g_2.a(apiContext, (GoogleSignInOptions) apiOptions);
                }
            } else {
                ee.g_2.a.a("getFallbackSignInIntent()");
                signInIntent = ee.g_2.a(apiContext, (GoogleSignInOptions) apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }

            // Request code 1337 must match the check in GoogleLoginHandler.onActivityResult. The
            // activity must still be alive, because a cleared reference throws here.
            handler.activityRef.get().startActivityForResult(signInIntent, 1337);
        }
    }
