package social.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import hf.h0_2;

import java.lang.ref.WeakReference;
import java.util.Collections;

import logging.AppLogger;

import social.registry.SocialPerson;

public final class GoogleLoginHandler extends SocialLoginHandler {
    public de.a_2 request;
    public SocialPerson loginResult;
    public WeakReference<Activity> activityRef;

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
        // Only the code used by GoogleSignInStarter is handled. Results for other codes are left
        // alone.
        if (requestCode != 1337) {
            return;
        }

        me.a_2 signInLogger = ee.g_2.a;
        de.b_2 signInResult;
        // A missing intent, or one without an account, becomes a failed result. An account alone
        // counts as success whatever status the extra holds.
        if (data == null) {
            signInResult = new de.b_2(null, Status.g);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                signInResult = new de.b_2(null, status == null ? Status.g : status);
            } else {
                signInResult = new de.b_2(signedInAccount, Status.e);
            }
        }

        Status resultStatus = signInResult.a;
        GoogleSignInAccount account;
        h0_2 task;
        // Success needs both a non-positive status code and an account. Anything else becomes a
        // failed task.
        if (resultStatus.a <= 0 && (account = signInResult.b) != null) {
            task = hf.l_2.e(account);
        } else {
            task = hf.l_2.d(resultStatus.c != null ? new he.h_2(resultStatus)
                    : new he.b_2(resultStatus));
        }

        try {
            // Failures land in the he.b_2 handler below.
            GoogleSignInAccount result = (GoogleSignInAccount) task.l(he.b_2.class);

            // Filled before the fragment is told, so getLoginResult is ready when the fragment
            // reads it. idToken and socialId receive the same value.
            loginResult = new SocialPerson(SocialPerson.SocialLoginType.GOOGLE,
                    null, null, null, null, null, null,
                    null, null, null, null, null, false,
                    false, false, false, Collections.emptyList(),
                    false, false, "");

            loginResult.profileImageUrl = result.f != null ? result.f.toString() : null;
            loginResult.idToken = loginResult.socialId = result.b;
            loginResult.name = result.d;
            loginResult.email = result.e;
            loginResult.loginType = SocialPerson.SocialLoginType.GOOGLE;

            // With no fragment attached, the result is kept but nobody is notified.
            if (fragment != null) {
                fragment.finishWithResult(SocialPerson.SocialLoginType.GOOGLE);
            }
        } catch (he.b_2 e) {
            Status error = e.a;
            AppLogger.e("signInResult:failed code=" + error.a);

            if (fragment != null) {
                fragment.finishWithError(SocialPerson.SocialLoginType.GOOGLE,
                        he.c_2.a(error.a));
            }
        }
    }
}
