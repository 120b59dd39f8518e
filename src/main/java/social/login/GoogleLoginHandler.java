/*
 * Google provider handler: the sign-in screen launched by GoogleSignInStarter returns here, and
 * the account it carries becomes a SocialPerson in loginResult before the fragment is told. A
 * failure is logged with its status code and reported with that code's name. loginResult is
 * untouched on failure, so it can still hold an earlier account.
 */
package social.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.Collections;

import logging.AppLogger;

import social.registry.SocialPerson;

public final class GoogleLoginHandler extends SocialLoginHandler {
    public GoogleSignInClient googleSignInClient;
    public SocialPerson loginResult;
    public WeakReference<Activity> activityReference;

    @Override
    public final SocialPerson getLoginResult() {
        return loginResult;
    }

    @Override
    public final SocialPerson.SocialLoginType getProvider() {
        return SocialPerson.SocialLoginType.GOOGLE;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1337 is the request code GoogleSignInStarter launches with; results for any other
        // request leave loginResult and the fragment untouched.
        if (requestCode != 1337) {
            return;
        }

        // A missing intent, or one without an account, becomes a failed task. An account alone
        // counts as success whatever status the extra holds.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            // Failures land in the ApiException handler below.
            GoogleSignInAccount result = task.getResult(ApiException.class);

            // A fresh SocialPerson replaces any earlier result; every optional field starts empty
            // and only photo, id, name and email are filled below.
            loginResult = new SocialPerson(SocialPerson.SocialLoginType.GOOGLE,
                    null, null, null, null, null, null,
                    null, null, null, null, null, false,
                    false, false, false, Collections.emptyList(),
                    false, false, "");

            loginResult.profileImageUrl = result.getPhotoUrl() != null ? result.getPhotoUrl().toString() : null;
            // The account id fills both id and idToken; no separate Google ID token is read from
            // the account.
            loginResult.idToken = loginResult.id = result.getId();
            loginResult.name = result.getDisplayName();
            loginResult.email = result.getEmail();
            loginResult.type = SocialPerson.SocialLoginType.GOOGLE;

            // With no fragment attached the result is still stored, but nobody is notified.
            if (fragment != null) {
                fragment.finishWithResult(SocialPerson.SocialLoginType.GOOGLE);
            }
        } catch (ApiException e) {
            AppLogger.e("signInResult:failed code=" + e.getStatusCode());

            if (fragment != null) {
                // The fragment receives the status code's constant name, not the exception
                // message.
                fragment.finishWithError(SocialPerson.SocialLoginType.GOOGLE,
                        CommonStatusCodes.getStatusCodeString(e.getStatusCode()));
            }
        }
    }
}
