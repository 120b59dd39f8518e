/*
 * Completion listener that launches Google sign-in: it attaches the fragment to the handler, then
 * starts the client's sign-in intent with request code 1337, the code
 * GoogleLoginHandler.onActivityResult accepts. The task's outcome is never read, so sign-in starts
 * whether that task succeeded or failed.
 */
package social.login;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

public final class GoogleSignInStarter implements OnCompleteListener<Void> {
        public final GoogleLoginHandler handler;
        public final SocialLoginFragment fragment;

        public GoogleSignInStarter(GoogleLoginHandler handler, SocialLoginFragment socialLoginFragment) {
            this.handler = handler;
            this.fragment = socialLoginFragment;
        }

        @Override
        public final void onComplete(@NonNull Task<Void> completedTask) {
            handler.fragment = fragment;
            // The client picks the sign-in screen that fits the Play services on the device.
            Intent signInIntent = handler.googleSignInClient.getSignInIntent();

            // The activity must still be reachable here; a cleared weak reference makes get()
            // return null.
            handler.activityReference.get().startActivityForResult(signInIntent, 1337);
        }
    }
